package com.jalletor.social_media.Models;

/**
 * The type SavePref stores as JSON through setSocialMedia and getSocialMedia.
 */
public class SocialMediaModel {

}

package com.jalletor.social_media.Models;

/**
 * One site of the show/hide dialog; selected is true while the site shows on the home grid.
 */
public class ShowHideSocialMediaModel {

    String id, app_name, app_img, img_logo_url, app_link;
    boolean selected;

    /**
     * All fields, selection included, are set at once after construction.
     */
    public void setSocialMediaModel(String id, String app_name, String app_img, String img_logo_url, String app_link, boolean selected) {
        this.id = id;
        this.app_name = app_name;
        this.app_img = app_img;
        this.img_logo_url = img_logo_url;
        this.app_link = app_link;
        this.selected = selected;
    }

    public String getApp_name() {
        return app_name;
    }

    public boolean getSelected() {
        return selected;
    }

    /**
     * Changed in place as the user toggles the site; nothing is saved here.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

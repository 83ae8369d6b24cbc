/*
 * A value holder with no constructor taking values: callers create it empty, then fill all five
 * fields in one setInterAdsModel call.
 */
package com.jalletor.social_media.Models;

/**
 * One promoted app of the exit dialog, as the server lists it.
 */
public class InterAdsModel {

    String id, app_name, app_img, img_logo_url, app_link;

    /**
     * Until this is called, every getter returns null.
     */
    public void setInterAdsModel(String id, String app_name, String app_img, String img_logo_url, String app_link) {
        this.id = id;
        this.app_name = app_name;
        this.app_img = app_img;
        this.img_logo_url = img_logo_url;
        this.app_link = app_link;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getImg_logo_url() {
        return img_logo_url;
    }

    public String getApp_link() {
        return app_link;
    }
}

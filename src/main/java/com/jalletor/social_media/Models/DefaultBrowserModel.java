/*
 * Plain holder for a browser choice made of an image number, a name and a link, which SavePref
 * stores and restores as a Gson JSON string.
 */
package com.jalletor.social_media.Models;

public class DefaultBrowserModel {

    int image;
    String browsername,linkurl;

    /**
     * Gson restores these fields by name when it reads a saved browser back, so renaming a field
     * makes older saved JSON lose that value.
     */
    public DefaultBrowserModel(int image, String browsername, String linkurl) {
        this.image = image;
        this.browsername = browsername;
        this.linkurl = linkurl;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getBrowsername() {
        return browsername;
    }

    public void setBrowsername(String browsername) {
        this.browsername = browsername;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }
}

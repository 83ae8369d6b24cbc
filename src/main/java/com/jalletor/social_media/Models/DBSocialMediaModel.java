/*
 * Plain mutable holder for one app entry, which DatabaseHandler fills from cursor columns and
 * reads back when it inserts or updates rows. Nothing is checked or derived here, so counters and
 * the timestamp change only through the handler's update methods or through callers using the
 * setters.
 */
package com.jalletor.social_media.Models;

/**
 * One row of the app table: mostcounter orders and gates the most-used card, counter orders
 * the browsing-history list, datecounter holds the last-open time in milliseconds, zero meaning
 * never opened.
 */
public class DBSocialMediaModel {

    /**
     * Primary key of the row; addSocialMediaAppData never writes it, so an id set before an insert
     * is ignored and only the readers fill it in.
     */
    int id;
    String appid, app_name,app_link,img_logo_url;
    int counter,mostcounter;
    long datecounter;

    public DBSocialMediaModel() {
    }

    /**
     * Arguments follow the table's column order, which lets getSocialMediaApp pass cursor columns
     * 0 to 7 straight in.
     */
    public DBSocialMediaModel(int id, String appid, String app_name, String app_link, String img_logo_url, int counter, int mostcounter, long datecounter) {
        this.id = id;
        this.appid = appid;
        this.app_name = app_name;
        this.app_link = app_link;
        this.img_logo_url = img_logo_url;
        this.counter = counter;
        this.mostcounter = mostcounter;
        this.datecounter = datecounter;
    }


    public long getDatecounter() {
        return datecounter;
    }

    public void setDatecounter(long datecounter) {
        this.datecounter = datecounter;
    }

    public int getMostcounter() {
        return mostcounter;
    }

    public void setMostcounter(int mostcounter) {
        this.mostcounter = mostcounter;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_link() {
        return app_link;
    }

    public void setApp_link(String app_link) {
        this.app_link = app_link;
    }

    public String getImg_logo_url() {
        return img_logo_url;
    }

    public void setImg_logo_url(String img_logo_url) {
        this.img_logo_url = img_logo_url;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }
}

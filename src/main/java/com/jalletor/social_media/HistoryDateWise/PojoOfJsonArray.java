package com.jalletor.social_media.HistoryDateWise;

/**
 * One visited page as HistorySharedPreference stores it: name is the page's URL, date the day it
 * was visited.
 */
public class PojoOfJsonArray {

    String name, date;

    /**
     * Dates are compared as plain strings when grouping, so one day must always be written the
     * same way.
     */
    public PojoOfJsonArray(String name, String date) {
        this.name = name;
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }
}

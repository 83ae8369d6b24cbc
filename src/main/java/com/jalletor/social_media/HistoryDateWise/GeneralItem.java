/*
 * Wraps one stored history entry for the history list, marking it through getType as an entry row
 * rather than a date header.
 */
package com.jalletor.social_media.HistoryDateWise;

/**
 * Row of one visited page.
 */
public class GeneralItem extends ListItem {

    PojoOfJsonArray pojoOfJsonArray;

    public GeneralItem(PojoOfJsonArray pojoOfJsonArray) {
        this.pojoOfJsonArray = pojoOfJsonArray;
    }

    public PojoOfJsonArray getPojoOfJsonArray() {
        return pojoOfJsonArray;
    }

    @Override
    public int getType() {
        return TYPE_GENERAL;
    }
}

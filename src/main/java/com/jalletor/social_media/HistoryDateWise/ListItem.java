package com.jalletor.social_media.HistoryDateWise;

/**
 * A row of the history list; getType() picks Adapter's view type.
 */
public abstract class ListItem {

    /**
     * These are Adapter view types, so each row kind needs its own distinct value.
     */
    public static final int TYPE_DATE = 0;
    public static final int TYPE_GENERAL = 1;

    public abstract int getType();
}

package com.jalletor.social_media.HistoryDateWise;

/**
 * Header row naming the visit date of the entries below it.
 */
public class DateItem extends ListItem {

    String date;

    /**
     * The date is shown as stored and is never parsed.
     */
    public DateItem(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    @Override
    public int getType() {
        return TYPE_DATE;
    }
}

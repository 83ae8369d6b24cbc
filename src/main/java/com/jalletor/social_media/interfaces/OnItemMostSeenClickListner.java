package com.jalletor.social_media.interfaces;

/**
 * Taps on the most used card; the value is the tapped site's database id.
 */
public interface OnItemMostSeenClickListner {

    /**
     * The value is the site's database id, not the card's list position.
     */
    void OnClickMostSeenRecycle(int mostseen_id);
}

package com.jalletor.social_media.interfaces;

/**
 * Taps on the recently used card; the value is the tapped site's database id.
 */
public interface OnItemRecentUsedClickListner {

    /**
     * The value is the site's database id, not the card's list position.
     */
    void OnClickRecentUsedRecycle(int recent_id);
}

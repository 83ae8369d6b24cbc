package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK (not rebuilt here): an ad as its callbacks name
 * it.
 */
public interface Ad {

    String getPlacementId();
}

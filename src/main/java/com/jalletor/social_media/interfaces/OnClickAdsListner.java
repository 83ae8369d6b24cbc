package com.jalletor.social_media.interfaces;

/**
 * Told by BaseActivity.insertAds how an ad-gated action ended; action is the whichPlace passed
 * in, network the ad network that was tried.
 */
public interface OnClickAdsListner {

    void OnClickInterstitialDismissed(String action, String network);

    void OnClickAdsUnload(String action, String network);

    /**
     * Offline, the action still goes ahead, as AdGateTest checks.
     */
    void OnClickNoInternet(String action);
}

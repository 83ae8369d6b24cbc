/*
 * Shows full-screen interstitial ads before an app action and then hands control back through an
 * OnClickAdsListner callback. The static GoogleAd and FacebookAd methods preload one interstitial
 * per network into fields of Glob, cycling through lists of ad unit ids. insertAds reads
 * Glob.interstitial_priority and the shared Glob.mLoadAds marker to pick a network. getGooglAds,
 * getFbAds and getNoInternet each wait about a second before reporting to the listener with the
 * whichPlace tag. Glob.mLoadAds is rewritten after each attempt, so successive calls rotate
 * between networks, and an ad is shown only if it finished preloading first.
 */
package com.jalletor.social_media.Activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jalletor.social_media.Utilities.Glob;
import com.jalletor.social_media.interfaces.OnClickAdsListner;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set by each insertAds call and read later by the delayed runnables and ad callbacks, so a
     * newer call replaces the listener that an earlier pending ad will report to.
     */
    private OnClickAdsListner onClickAdsListner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Creates a Google interstitial for the next id in Glob.google_interstial_list and starts
     * loading it into Glob.mInterstitialAd, where getGooglAds later checks and shows it.
     */
    public static void GoogleAd(Context context) {

        // The index cycles through the list's ids, of which there are at most 16 (checked below).
        if (Glob.counter_google_interstitial >= Glob.google_interstial_list.size()) {
            // Example: with three ids and the counter at 3, it resets to 0, id 0 is loaded and the
            // counter becomes 1. An empty list also resets the counter to 0.
            Glob.counter_google_interstitial = 0;
        }

        // A list that is empty or longer than 16 ids loads nothing and leaves Glob.mInterstitialAd
        // unchanged.
        if (Glob.google_interstial_list.size() > 0 && Glob.google_interstial_list.size() <= 16) {
            Glob.mInterstitialAd = new InterstitialAd(context);
            Glob.mInterstitialAd.setAdUnitId(Glob.google_interstial_list.get(Glob.counter_google_interstitial));
            Glob.counter_google_interstitial++;
            Glob.mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Same rotation as GoogleAd, over Glob.fb_Interstitial_list into Glob.FbinterstitialAd; a null
     * context does nothing and leaves the counter untouched.
     */
    public static void FacebookAd(Context context) {
        if (context != null) {
            if (Glob.counter_fb_Intestitial >= Glob.fb_Interstitial_list.size()) {
                Glob.counter_fb_Intestitial = 0;
            }
            if (Glob.fb_Interstitial_list.size() > 0 && !Glob.fb_Interstitial_list.isEmpty() && Glob.fb_Interstitial_list.size() <= 16) {
                Glob.FbinterstitialAd = new com.facebook.ads.InterstitialAd(context, Glob.fb_Interstitial_list.get(Glob.counter_fb_Intestitial));
                Glob.counter_fb_Intestitial++;
                Glob.FbinterstitialAd.loadAd();
            }
        }
    }

    /**
     * Results arrive later through the listener, not as a return value, and every branch that acts
     * requires that listener to be non-null.
     */
    public void insertAds(Context context, OnClickAdsListner onClickAdsListner, final String whichPlace) {
        this.onClickAdsListner = onClickAdsListner;
        if (Glob.isOnline(context)) {
            int type = 0;
            // Maps the strings "0" to "6" onto the same numbers; any other string gives -1, which
            // no case below handles, so nothing is shown and the listener is never called.
            switch (Glob.interstitial_priority) {

                case "1":
                    type = 1;
                    break;
                case "2":
                    type = 2;
                    break;
                case "3":
                    type = 3;
                    break;
                case "4":
                    type = 4;
                    break;
                case "5":
                    type = 5;
                    break;
                case "6":
                    type = 6;

                    break;
                case "0":
                    type = 0;

                    break;
                default:
                    type = -1;
                    break;
            }

            switch (type) {
                // Three-way rotation: "google" tries Google, and getGooglAds then sets "startapp";
                // "startapp" reports an immediate dismissal and sets "fb"; any other value tries
                // Facebook, whose callbacks set "google" again.
                case 0:
                    if (Glob.mLoadAds.equals("google")) {
                        if (this.onClickAdsListner != null)
                            getGooglAds(whichPlace);
                    } else if ((Glob.mLoadAds.equals("startapp"))) {
                        if (this.onClickAdsListner != null) {
                            Glob.mLoadAds = "fb";
                            onClickAdsListner.OnClickInterstitialDismissed(whichPlace, "startapp");
                        }
                    } else {
                        if (this.onClickAdsListner != null)
                            getFbAds(whichPlace);
                    }

                    break;
                // Fixed networks: 1 tries only Facebook, 2 only Google, and 3 reports a "startapp"
                // dismissal at once without showing anything.
                case 1:
                    if (this.onClickAdsListner != null) {
                        getFbAds(whichPlace);

                    }
                    break;
                case 2:
                    if (this.onClickAdsListner != null) {
                        getGooglAds(whichPlace);

                    }
                    break;
                case 3:
                    if (this.onClickAdsListner != null) {
                        onClickAdsListner.OnClickInterstitialDismissed(whichPlace, "startapp");
                    }
                    break;
                case 4:

                    if (Glob.mLoadAds.equals("google")) {
                        if (this.onClickAdsListner != null) {
                            getGooglAds(whichPlace);
                            // Runs before the delayed Google runnable, which overwrites it with
                            // "startapp" when the ad closes or is not loaded; the next call then
                            // takes the Facebook branch, whose callbacks set "google", so the two
                            // networks alternate.
                            Glob.mLoadAds = "fb";
                        }

                    } else {
                        if (this.onClickAdsListner != null) {
                            getFbAds(whichPlace);
                        }
                    }
                    break;
                case 5:
                    // Alternates Google and the "startapp" callback; if Glob.mLoadAds holds any
                    // other value, such as "fb", this case does nothing.
                    if (Glob.mLoadAds.equals("google")) {
                        if (this.onClickAdsListner != null)
                            getGooglAds(whichPlace);
                    } else if ((Glob.mLoadAds.equals("startapp"))) {
                        if (this.onClickAdsListner != null) {
                            onClickAdsListner.OnClickInterstitialDismissed(whichPlace, "startapp");
                            Glob.mLoadAds = "google";
                        }

                    }
                    break;
                case 6:
                    // Alternates the "startapp" callback and Facebook; with priority "6", getFbAds
                    // also sets "startapp" on each of its paths, matching the value set here.
                    if (Glob.mLoadAds.equals("startapp")) {
                        if (this.onClickAdsListner != null) {
                            onClickAdsListner.OnClickInterstitialDismissed(whichPlace, "startapp");
                            Glob.mLoadAds = "fb";
                        }

                    } else {
                        if (this.onClickAdsListner != null) {
                            getFbAds(whichPlace);
                            Glob.mLoadAds = "startapp";
                        }
                    }
                    break;
            }


        } else {
            // Offline, no ad is attempted: the toast appears now and OnClickNoInternet fires about
            // a second later.
            Toast.makeText(getApplicationContext(), "No Internet Connection Available", Toast.LENGTH_SHORT).show();
            getNoInternet(whichPlace);
        }
    }

    private void getNoInternet(final String whichPlace) {
        // new Handler() binds to the calling thread's Looper, so insertAds must run on a thread
        // that has one, normally the main thread; the runnable then runs there after about 1000
        // ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (onClickAdsListner != null) {
                    onClickAdsListner.OnClickNoInternet(whichPlace);
                }

            }
        }, 1000);
    }

    private void getFbAds(final String whichPlace) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A Facebook ad that has not finished loading is not waited for; the else branch
                // reports OnClickAdsUnload instead.
                if (Glob.FbinterstitialAd != null && Glob.FbinterstitialAd.isAdLoaded()) {
                    Glob.FbinterstitialAd.show();
                    Glob.FbinterstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            Log.e("Ads displa", ad.getPlacementId());
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Priority "6" sends the next call to the "startapp" callback; every
                            // other priority points it at Google.
                            if (Glob.interstitial_priority.equals("6")) {
                                Glob.mLoadAds = "startapp";
                            } else {
                                Glob.mLoadAds = "google";
                            }
                            Log.e("Ads dismiss", ad.getPlacementId());
                            onClickAdsListner.OnClickInterstitialDismissed(whichPlace, "fb");
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Log.e("Ads Error", adError.getErrorMessage());
                            if (Glob.interstitial_priority.equals("6")) {
                                Glob.mLoadAds = "startapp";
                            } else {
                                Glob.mLoadAds = "google";
                            }
                            // Falls back to Google, which adds another one-second wait before its
                            // own check.
                            getGooglAds(whichPlace);
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            Log.e("Ads Load", ad.getPlacementId());
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            Log.e("Ads click", ad.getPlacementId());
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            Log.e("Ads impre", ad.getPlacementId());
                        }
                    });
                } else {

                    if (Glob.interstitial_priority.equals("6")) {
                        Glob.mLoadAds = "startapp";
                    } else {
                        Glob.mLoadAds = "google";
                    }
                    onClickAdsListner.OnClickAdsUnload(whichPlace, "fb");
                }
            }
        }, 1000);
    }

    private void getGooglAds(final String whichPlace) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Shows only an interstitial already loaded by GoogleAd; otherwise the listener
                // receives OnClickAdsUnload with "google".
                if (Glob.mInterstitialAd != null && Glob.mInterstitialAd.isLoaded()) {
                    Glob.mInterstitialAd.show();
                    Glob.mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();

                            // After a Google ad, the next rotation step is the "startapp" value,
                            // whatever the priority.
                            Glob.mLoadAds = "startapp";

                            onClickAdsListner.OnClickInterstitialDismissed(whichPlace, "google");
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                            Glob.mLoadAds = "startapp";
                            // A Google load failure falls through to Facebook with the same
                            // whichPlace tag.
                            getFbAds(whichPlace);

                        }
                    });
                } else {
                    Glob.mLoadAds = "startapp";
                    onClickAdsListner.OnClickAdsUnload(whichPlace, "google");
                }
            }
        }, 1000);
    }
}

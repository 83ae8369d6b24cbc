/*
 * Holds process-wide static state: lists of ad id strings per ad kind, an int counter per kind,
 * single ad id strings, shared interstitial ad objects, service addresses and a network check.
 * Nothing in this class fills the lists or moves the counters, so other code shares and changes
 * the same fields, and the values last as long as the process.
 */
package com.jalletor.social_media.Utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;

public class Glob {

    /**
     * Mutable shared lists that start empty; any code can add to or clear them, and every reader
     * sees the change.
     */
    public static ArrayList<String> fb_Native_list = new ArrayList<>();
    public static ArrayList<String> fb_Banner_list = new ArrayList<>();
    public static ArrayList<String> fb_Native_Banner_list = new ArrayList<>();
    public static ArrayList<String> fb_Interstitial_list = new ArrayList<>();
    public static ArrayList<String> google_banner_list = new ArrayList<>();

    public static ArrayList<String> google_interstial_list = new ArrayList<>();
    public static ArrayList<String> google_native_list = new ArrayList<>();
    /**
     * Every counter starts at 0, and nothing in this class changes them.
     */
    public static int counter = 0;
    public static int counter_fb_Native = 0;
    public static int counter_fb_Banner = 0;
    public static int counter_fb_Native_Banner = 0;
    public static int counter_fb_Intestitial = 0;
    public static int counter_google_interstitial = 0;
    public static int counter_google_Banner = 0;
    public static int counter_google_Native_Large = 0;
    /**
     * Unassigned, so each stays null until some code sets it.
     */
    public static String front_native,
            inner_native,
            fb_Native,
            Interstitial,
            Banner,
            fb_Banner,
            fb_Native_Banner,
            fb_Intestitial,
            fb_Rewarded_Video,
            fb_Medium_Rectangle,
            Native_Large;
    public static String interstitial_priority;
    public static String Rewarded_Video;
    public static String Timer;
    /**
     * Static references, one per imported ad library, null until assigned; being static, they keep
     * the ad object for the life of the process.
     */
    public static InterstitialAd FbinterstitialAd;
    public static com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    public static String Service_Link = "http://content.example/GetNews/get_app_list_kanv";
    public static String _Start = "http://services.example/app_add_id/get_real_ad_data/122";
    public static String link = "http://services.example/privacy";
    public static String _APP_BASE = "http://content.example/social_wings_usa";
    /**
     * Starts as "fb"; it is a plain string, so any other value can be assigned.
     */
    public static String mLoadAds="fb";
    //Network Check
    public static boolean isOnline(Context context) {
        // Returns false when there is no active network, because getActiveNetworkInfo returns null
        // then, and also when a network exists but is not yet connected.
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

}

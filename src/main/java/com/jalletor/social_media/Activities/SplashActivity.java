/*
 * Runs the app's launch screen: it loads two fonts, checks storage permissions, and then either
 * fetches ad settings from Glob._Start or, when offline, fills Glob with fixed fallback values.
 * When online, the JSON response fills Glob's ad unit lists and single values and picks mLoadAds
 * from interstitial_priority. It then loads an interstitial that races a 2000 ms timer, and both
 * paths end in init(), which opens MainActivity once and finishes this activity. If permission is
 * missing, onCreate asks for it, and onRequestPermissionsResult resumes the same online or offline
 * split. Every setting is written to static fields on Glob, so the values outlive this activity.
 */
package com.jalletor.social_media.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jalletor.social_media.R;
import com.jalletor.social_media.Utilities.Glob;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Starts the app and decides when MainActivity opens: after the offline delay, after the
 * interstitial closes or fails, or after the timer finds no ad ready.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Both are public static and stay set after this activity finishes. They are null until
     * onCreate has loaded them, and they are set before the permission check, so every launch
     * assigns them.
     */
    public static Typeface ralewayfont, boldralway;
    /**
     * Stays null until one element of the response's "data" array has been read in full. The
     * response handler uses that null to tell that no ad or timer was set up.
     */
    private InterstitialAd interstitialAd;
    /**
     * onRequestPermissionsResult ignores any result that arrives with a different request code.
     */
    public static final int RequestPermissionCode = 1;
    // Set once MainActivity has been started, so the ad callbacks and the timer don't open it twice
    private boolean mainActivityStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The outer catch only prints the trace. If anything here throws, such as a missing font
        // asset, nothing navigates and the splash layout stays on screen.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_splash);
            // The StartApp SDK is initialised before disableSplash below, so the SDK is set up by
            // the time its splash setting is changed.
            StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
            // This turns off StartApp's own splash ad, so only this activity's flow decides when
            // MainActivity opens.
            StartAppAd.disableSplash();
            // createFromAsset reads these files from the APK's assets folder. A missing file
            // throws, which ends up in the outer catch.
            ralewayfont = Typeface.createFromAsset(getAssets(), "ralewayfont.ttf");
            boldralway = Typeface.createFromAsset(getAssets(), "ralewaybold.ttf");

            // checkPermission needs both read and write storage granted. If either is missing,
            // both are requested and the flow continues in onRequestPermissionsResult.
            if (checkPermission()) {
                // Glob.isOnline chooses between fetching the remote settings and using the fixed
                // fallback values below.
                if (Glob.isOnline(SplashActivity.this)) {
                    getSplashData();
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Conection Available", Toast.LENGTH_SHORT).show();
                    // This fallback block appears three times: here and twice in
                    // onRequestPermissionsResult. A change to one copy should be made to all three
                    // so offline startup behaves the same on every path.
                    Glob.fb_Native = "CAROUSEL_IMG_APP_INSTALL#YOUR_";
                    Glob.fb_Native_Banner = "CAROUSEL_APP_INSTALL#YOUR_ID";
                    Glob.fb_Intestitial = "CAROUSEL_APP_INSTALL#YOUR_ID";
                    Glob.fb_Banner = "CAROUSEL_APP_INSTALL#YOUR_ID";
                    Glob.fb_Medium_Rectangle = "CAROUSEL_APP_INSTALL#YOUR_ID";
                    Glob.fb_Rewarded_Video = "PLAYABLE#YOUR_PLACEMENT";
                    Glob.Banner = "ca-app-pub-3940256099942544/64561";
                    Glob.Interstitial = "ca-app-pub-3940256099942544/10312";
                    Glob.Rewarded_Video = "ca-app-pub-3940256099942544/52217";
                    Glob.Native_Large = "ca-app-pub-3940256099942544/24110";
                    // Timer is kept as a string; online it comes from ad_loading_time. The 1000 ms
                    // delay below is a literal and does not read this field.
                    Glob.Timer = "1000";
                    Glob.front_native = "1";
                    Glob.inner_native = "1";
                    // Priority "0" gives mLoadAds "fb", the same pairing the mapping in
                    // getSplashData produces for "0".
                    Glob.interstitial_priority = "0";
                    Glob.mLoadAds = "fb";

                    // Offline startup waits 1000 ms and then opens MainActivity directly, without
                    // init(), because no ad callback or timer can race it here.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Intent i = new Intent(SplashActivity.this, MainActivity.class);
                                startActivity(i);
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1000);
                }
            } else {
                requestPermission();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one GET request for the ad settings. Volley runs the listeners on the main thread, so
     * the Glob writes, the Handler and the activity calls below all happen on the UI thread.
     */
    private void getSplashData() {
        // A failed request shows its message in a toast and goes on to MainActivity with the
        // network that offline startup uses.
        StringRequest request = new StringRequest(Request.Method.GET, Glob._Start, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The whole response body is logged at error level before it is parsed.
                    Log.e("response : ", response);

                    // Malformed JSON or a missing "data" array throws JSONException here. The
                    // catch below takes it, and because interstitialAd is still null, startup goes
                    // on as offline.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // Each element adds sixteen entries to each of the six lists; for example, two
                    // elements give 32 entries per list. Nothing here clears the lists first. The
                    // lists are filled before the single values, so a key missing partway leaves
                    // some lists partly filled.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject j = jsonArray.getJSONObject(i);

                        // Index 0 of each list comes from the base key and indexes 1 to 15 from
                        // "_one" to "_fifteen". Here index 0 holds the same value that
                        // Glob.fb_Native gets further down.
                        Glob.fb_Native_list.add(j.getString("fb_native"));
                        Glob.fb_Native_list.add(j.getString("fb_native_one"));
                        Glob.fb_Native_list.add(j.getString("fb_native_two"));
                        Glob.fb_Native_list.add(j.getString("fb_native_three"));
                        Glob.fb_Native_list.add(j.getString("fb_native_four"));
                        Glob.fb_Native_list.add(j.getString("fb_native_five"));
                        Glob.fb_Native_list.add(j.getString("fb_native_six"));
                        Glob.fb_Native_list.add(j.getString("fb_native_seven"));
                        Glob.fb_Native_list.add(j.getString("fb_native_eight"));
                        Glob.fb_Native_list.add(j.getString("fb_native_nine"));
                        Glob.fb_Native_list.add(j.getString("fb_native_ten"));
                        Glob.fb_Native_list.add(j.getString("fb_native_eleven"));
                        Glob.fb_Native_list.add(j.getString("fb_native_twelve"));
                        Glob.fb_Native_list.add(j.getString("fb_native_thirteen"));
                        Glob.fb_Native_list.add(j.getString("fb_native_fourteen"));
                        Glob.fb_Native_list.add(j.getString("fb_native_fifteen"));

                        Glob.fb_Native_Banner_list.add(j.getString("fb_native_banner"));
                        Glob.fb_Native_Banner_list.add(j.getString("fb_native_banner_one"));
                        Glob.fb_Native_Banner_list.add(j.getString("fb_native_banner_two"));
                        Glob.fb_Native_Banner_list.add(j.getString("fb_native_banner_three"));
                        Glob.fb_Native_Banner_list.add(j.getString("fb_native_banner_four"));
                        Glob.fb_Native_Banner_list.add(j.getString("fb_native_banner_five"));
                        Glob.fb_Native_Banner_list.add(j.getString("fb_native_banner_six"));
                        Glob.fb_Native_Banner_list.add(j.getString("fb_native_banner_seven"));
                        Glob.fb_Native_Banner_list.add(j.getString("fb_native_banner_eight"));
                        Glob.fb_Native_Banner_list.add(j.getString("fb_native_banner_nine"));
                        Glob.fb_Native_Banner_list.add(j.getString("fb_native_banner_ten"));
                        Glob.fb_Native_Banner_list.add(j.getString("fb_native_banner_eleven"));
                        Glob.fb_Native_Banner_list.add(j.getString("fb_native_banner_twelve"));
                        Glob.fb_Native_Banner_list.add(j.getString("fb_native_banner_thirteen"));
                        Glob.fb_Native_Banner_list.add(j.getString("fb_native_banner_fourteen"));
                        Glob.fb_Native_Banner_list.add(j.getString("fb_native_banner_fifteen"));

                        Glob.fb_Banner_list.add(j.getString("fb_banner"));
                        Glob.fb_Banner_list.add(j.getString("fb_banner_one"));
                        Glob.fb_Banner_list.add(j.getString("fb_banner_two"));
                        Glob.fb_Banner_list.add(j.getString("fb_banner_three"));
                        Glob.fb_Banner_list.add(j.getString("fb_banner_four"));
                        Glob.fb_Banner_list.add(j.getString("fb_banner_five"));
                        Glob.fb_Banner_list.add(j.getString("fb_banner_six"));
                        Glob.fb_Banner_list.add(j.getString("fb_banner_seven"));
                        Glob.fb_Banner_list.add(j.getString("fb_banner_eight"));
                        Glob.fb_Banner_list.add(j.getString("fb_banner_nine"));
                        Glob.fb_Banner_list.add(j.getString("fb_banner_ten"));
                        Glob.fb_Banner_list.add(j.getString("fb_banner_eleven"));
                        Glob.fb_Banner_list.add(j.getString("fb_banner_twelve"));
                        Glob.fb_Banner_list.add(j.getString("fb_banner_thirteen"));
                        Glob.fb_Banner_list.add(j.getString("fb_banner_fourteen"));
                        Glob.fb_Banner_list.add(j.getString("fb_banner_fifteen"));

                        // The key spelling changes from "fb_Interstitial_two" to
                        // "fb_interstial_three". The server must use each key exactly as written,
                        // because getString throws JSONException for a missing key and stops the
                        // loop.
                        Glob.fb_Interstitial_list.add(j.getString("fb_Interstitial"));
                        Glob.fb_Interstitial_list.add(j.getString("fb_Interstitial_one"));
                        Glob.fb_Interstitial_list.add(j.getString("fb_Interstitial_two"));
                        Glob.fb_Interstitial_list.add(j.getString("fb_interstial_three"));
                        Glob.fb_Interstitial_list.add(j.getString("fb_interstial_four"));
                        Glob.fb_Interstitial_list.add(j.getString("fb_interstial_five"));
                        Glob.fb_Interstitial_list.add(j.getString("fb_interstial_six"));
                        Glob.fb_Interstitial_list.add(j.getString("fb_interstial_seven"));
                        Glob.fb_Interstitial_list.add(j.getString("fb_interstial_eight"));
                        Glob.fb_Interstitial_list.add(j.getString("fb_interstial_nine"));
                        Glob.fb_Interstitial_list.add(j.getString("fb_interstial_ten"));
                        Glob.fb_Interstitial_list.add(j.getString("fb_interstial_eleven"));
                        Glob.fb_Interstitial_list.add(j.getString("fb_interstial_twelve"));
                        Glob.fb_Interstitial_list.add(j.getString("fb_interstial_thirteen"));
                        Glob.fb_Interstitial_list.add(j.getString("fb_interstial_fourteen"));
                        Glob.fb_Interstitial_list.add(j.getString("fb_interstial_fifteen"));

                        Glob.google_banner_list.add(j.getString("google_banner"));
                        Glob.google_banner_list.add(j.getString("google_banner_one"));
                        Glob.google_banner_list.add(j.getString("google_banner_two"));
                        Glob.google_banner_list.add(j.getString("google_banner_three"));
                        Glob.google_banner_list.add(j.getString("google_banner_four"));
                        Glob.google_banner_list.add(j.getString("google_banner_five"));
                        Glob.google_banner_list.add(j.getString("google_banner_six"));
                        Glob.google_banner_list.add(j.getString("google_banner_seven"));
                        Glob.google_banner_list.add(j.getString("google_banner_eight"));
                        Glob.google_banner_list.add(j.getString("google_banner_nine"));
                        Glob.google_banner_list.add(j.getString("google_banner_ten"));
                        Glob.google_banner_list.add(j.getString("google_banner_eleven"));
                        Glob.google_banner_list.add(j.getString("google_banner_twelve"));
                        Glob.google_banner_list.add(j.getString("google_banner_thirteen"));
                        Glob.google_banner_list.add(j.getString("google_banner_fourteen"));
                        Glob.google_banner_list.add(j.getString("google_banner_fifteen"));

                        // The base key is spelled "google_interstial" while the numbered keys use
                        // "google_interstitial". The base key is the same one later read into
                        // Glob.Interstitial.
                        Glob.google_interstial_list.add(j.getString("google_interstial"));
                        Glob.google_interstial_list.add(j.getString("google_interstitial_one"));
                        Glob.google_interstial_list.add(j.getString("google_interstitial_two"));
                        Glob.google_interstial_list.add(j.getString("google_interstitial_three"));
                        Glob.google_interstial_list.add(j.getString("google_interstitial_four"));
                        Glob.google_interstial_list.add(j.getString("google_interstitial_five"));
                        Glob.google_interstial_list.add(j.getString("google_interstitial_six"));
                        Glob.google_interstial_list.add(j.getString("google_interstitial_seven"));
                        Glob.google_interstial_list.add(j.getString("google_interstitial_eight"));
                        Glob.google_interstial_list.add(j.getString("google_interstitial_nine"));
                        Glob.google_interstial_list.add(j.getString("google_interstitial_ten"));
                        Glob.google_interstial_list.add(j.getString("google_interstitial_eleven"));
                        Glob.google_interstial_list.add(j.getString("google_interstitial_twelve"));
                        Glob.google_interstial_list.add(j.getString("google_interstitial_thirteen"));
                        Glob.google_interstial_list.add(j.getString("google_interstitial_fourteen"));
                        Glob.google_interstial_list.add(j.getString("google_interstitial_fifteen"));

                        // This list starts from "google_native_banner", the key also read into
                        // Glob.Native_Large, and not from a "google_native" key.
                        Glob.google_native_list.add(j.getString("google_native_banner"));
                        Glob.google_native_list.add(j.getString("google_native_one"));
                        Glob.google_native_list.add(j.getString("google_native_two"));
                        Glob.google_native_list.add(j.getString("google_native_three"));
                        Glob.google_native_list.add(j.getString("google_native_four"));
                        Glob.google_native_list.add(j.getString("google_native_five"));
                        Glob.google_native_list.add(j.getString("google_native_six"));
                        Glob.google_native_list.add(j.getString("google_native_seven"));
                        Glob.google_native_list.add(j.getString("google_native_eight"));
                        Glob.google_native_list.add(j.getString("google_native_nine"));
                        Glob.google_native_list.add(j.getString("google_native_ten"));
                        Glob.google_native_list.add(j.getString("google_native_eleven"));
                        Glob.google_native_list.add(j.getString("google_native_twelve"));
                        Glob.google_native_list.add(j.getString("google_native_thirteen"));
                        Glob.google_native_list.add(j.getString("google_native_fourteen"));
                        Glob.google_native_list.add(j.getString("google_native_fifteen"));

                        // These single values are overwritten on every pass, so with several
                        // elements the last one wins. fb_medium_rectangle and the two rewarded
                        // video keys are read only here and not into any list.
                        Glob.fb_Native = j.getString("fb_native");
                        Glob.fb_Native_Banner = j.getString("fb_native_banner");
                        Glob.fb_Intestitial = j.getString("fb_Interstitial");
                        Glob.fb_Banner = j.getString("fb_banner");
                        Glob.fb_Medium_Rectangle = j.getString("fb_medium_rectangle");
                        Glob.fb_Rewarded_Video = j.getString("fb_rewarded_video");
                        Glob.Banner = j.getString("google_banner");
                        Glob.Interstitial = j.getString("google_interstial");
                        Glob.Rewarded_Video = j.getString("google_rewarded_video");
                        Glob.Native_Large = j.getString("google_native_banner");
                        // The value is stored as a string, just as the offline block stores
                        // "1000".
                        Glob.Timer = j.getString("ad_loading_time");
                        Glob.front_native = j.getString("front_native");
                        Glob.inner_native = j.getString("inner_native");
                        Glob.interstitial_priority = j.getString("interstitial_priority");

                        // The null check runs before equals, so the equals call has a non-null
                        // receiver. An empty string also falls back to "1".
                        if (Glob.front_native == null) {
                            Glob.front_native = "1";
                        }
                        if (Glob.front_native.equals("")) {
                            Glob.front_native = "1";
                        }
                        if (Glob.inner_native == null) {
                            Glob.inner_native = "1";
                        }
                        if (Glob.inner_native.equals("")) {
                            Glob.inner_native = "1";
                        }
                        // For example, "0" gives "fb", "2" or "5" give "google", "3" gives
                        // "startapp", and anything else, such as "1" or "4", gives "fb". Unlike
                        // the native flags, interstitial_priority has no null or empty check
                        // before equals.
                        if (Glob.interstitial_priority.equals("0")) {
                            Glob.mLoadAds = "fb";
                        } else if (Glob.interstitial_priority.equals("5")) {
                            Glob.mLoadAds = "google";
                        } else if (Glob.interstitial_priority.equals("2")) {
                            Glob.mLoadAds = "google";
                        } else if (Glob.interstitial_priority.equals("3")) {
                            Glob.mLoadAds = "startapp";
                        } else {
                            Glob.mLoadAds = "fb";
                        }

                        // Both the ad callbacks and the timer below lead to init(), and init()
                        // lets MainActivity start only once. For example, if the ad fails at 500
                        // ms, onAdFailedToLoad calls init() and opens MainActivity. The timer then
                        // fires at 2000 ms and its init() call returns without doing anything.
                        interstitialAd = new InterstitialAd(SplashActivity.this);
                        // Whatever mLoadAds says, the splash interstitial always uses
                        // Glob.Interstitial, which was read from "google_interstial" just above.
                        interstitialAd.setAdUnitId(Glob.Interstitial);
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                init();
                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                super.onAdFailedToLoad(errorCode);
                                init();
                            }

                            @Override
                            public void onAdOpened() {
                                super.onAdOpened();
                            }

                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                            }
                        });

                        try {
                            // Posted right after loadAd. With more than one element, each pass
                            // replaces interstitialAd and posts its own timer, and every timer
                            // checks whatever ad the field holds when it fires.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // If the ad is shown, init() is not called here; onAdClosed
                                    // calls it after the user closes the ad.
                                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                                        System.out.println("AA: if-InternetON");
                                        interstitialAd.show();
                                    } else {
                                        System.out.println("AA: else-InternetON");
                                        // The ad did not load within 2000 ms, so the app goes on
                                        // without it.
                                        init();

                                    }
                                }
                            }, 2000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // With no element read in full (no "data", none in it, or a key missing from the
                // first), no interstitial or timer was set up, so startup goes on as offline.
                if (interstitialAd == null) {
                    // This resets the priority to "0" and mLoadAds to "fb", the same pair used
                    // offline. Any other Glob values and list entries already read stay as they
                    // were.
                    Glob.interstitial_priority = "0";
                    Glob.mLoadAds = "fb";
                    init();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any network or HTTP failure lands here. After the toast, the same "0" and "fb"
                // settings are set and init() opens MainActivity at once, without the offline
                // delay.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                Glob.interstitial_priority = "0";
                Glob.mLoadAds = "fb";
                init();
            }
        });
        // A new request queue is created on each call, and this call adds its single request to
        // it.
        RequestQueue requestQueue = Volley.newRequestQueue(SplashActivity.this);
        requestQueue.add(request);
    }

    private void init() {
        // This guard stops the ad callbacks and the timer from opening MainActivity twice and from
        // calling finish() more than once.
        if (mainActivityStarted) {
            return;
        }
        // The flag is set before startActivity, so a later call from another callback or timer
        // returns at the guard.
        mainActivityStarted = true;
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void requestPermission() {
        // Both storage permissions are requested together under RequestPermissionCode. The answer
        // arrives in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, RequestPermissionCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, which the platform gives when the request is interrupted, runs
        // nothing further, and the activity stays on the splash layout.
        if (requestCode == RequestPermissionCode && grantResults.length > 0) {
            // Only index 0, the read permission, is checked; the write result at index 1 is not
            // looked at.
            boolean readStoragePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (readStoragePermission) {
                Log.e("permission:", "granted");
                // Once read access is granted, this repeats onCreate's online or offline split.
                if (Glob.isOnline(SplashActivity.this)) {
                    getSplashData();
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Conection Available", Toast.LENGTH_SHORT).show();
                    Glob.fb_Native = "CAROUSEL_IMG_APP_INSTALL#YOUR_";
                    Glob.fb_Native_Banner = "CAROUSEL_APP_INSTALL#YOUR_ID";
                    Glob.fb_Intestitial = "CAROUSEL_APP_INSTALL#YOUR_ID";
                    Glob.fb_Banner = "CAROUSEL_APP_INSTALL#YOUR_ID";
                    Glob.fb_Medium_Rectangle = "CAROUSEL_APP_INSTALL#YOUR_ID";
                    Glob.fb_Rewarded_Video = "PLAYABLE#YOUR_PLACEMENT";
                    Glob.Banner = "ca-app-pub-3940256099942544/64561";
                    Glob.Interstitial = "ca-app-pub-3940256099942544/10312";
                    Glob.Rewarded_Video = "ca-app-pub-3940256099942544/52217";
                    Glob.Native_Large = "ca-app-pub-3940256099942544/24110";
                    Glob.Timer = "1000";
                    Glob.front_native = "1";
                    Glob.inner_native = "1";
                    Glob.interstitial_priority = "0";
                    Glob.mLoadAds = "fb";
                    // Unlike the block in onCreate, this delayed start is also wrapped in its own
                    // try.
                    try {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Intent i = new Intent(SplashActivity.this, MainActivity.class);
                                    startActivity(i);
                                    finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // A denial still continues into the same online or offline startup; the only
                // difference is this toast and the log line.
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_LONG).show();
                Log.e("permission:", "denied");
                if (Glob.isOnline(SplashActivity.this)) {
                    getSplashData();
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Conection Available", Toast.LENGTH_SHORT).show();
                    Glob.fb_Native = "CAROUSEL_IMG_APP_INSTALL#YOUR_";
                    Glob.fb_Native_Banner = "CAROUSEL_APP_INSTALL#YOUR_ID";
                    Glob.fb_Intestitial = "CAROUSEL_APP_INSTALL#YOUR_ID";
                    Glob.fb_Banner = "CAROUSEL_APP_INSTALL#YOUR_ID";
                    Glob.fb_Medium_Rectangle = "CAROUSEL_APP_INSTALL#YOUR_ID";
                    Glob.fb_Rewarded_Video = "PLAYABLE#YOUR_PLACEMENT";
                    Glob.Banner = "ca-app-pub-3940256099942544/64561";
                    Glob.Interstitial = "ca-app-pub-3940256099942544/10312";
                    Glob.Rewarded_Video = "ca-app-pub-3940256099942544/52217";
                    Glob.Native_Large = "ca-app-pub-3940256099942544/24110";
                    Glob.Timer = "1000";
                    Glob.front_native = "1";
                    Glob.inner_native = "1";
                    Glob.interstitial_priority = "0";
                    Glob.mLoadAds = "fb";
                    try {
                        // Like the other offline paths, this waits 1000 ms and starts MainActivity
                        // directly, without going through init().
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Intent i = new Intent(SplashActivity.this, MainActivity.class);
                                    startActivity(i);
                                    finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Returns true only when both read and write storage are granted. It is called in onCreate
     * before any network work, so a missing permission delays the settings fetch until the user
     * answers.
     */
    public boolean checkPermission() {
        int readStorageResult = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int writeStorageResult = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        return readStorageResult == PackageManager.PERMISSION_GRANTED && writeStorageResult == PackageManager.PERMISSION_GRANTED;
    }

}

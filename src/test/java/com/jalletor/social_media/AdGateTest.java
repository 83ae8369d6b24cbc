/*
 * Runs each insertAds check through a MainActivity from home(), using a recorder listener that
 * notes the network it was told and then forwards to the activity. The other two tests preload
 * Glob's static lists and counters before calling into BaseActivity or building activities, then
 * read the counters back.
 */
package com.jalletor.social_media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.jalletor.social_media.Activities.BaseActivity;
import com.jalletor.social_media.Activities.MainActivity;
import com.jalletor.social_media.Activities.SettingsActivity;
import com.jalletor.social_media.Utilities.Glob;
import com.jalletor.social_media.interfaces.OnClickAdsListner;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * BaseActivity.insertAds: the interstitial priority picks the network (with no ad ever loaded the
 * user's action still happens), ad unit ids rotate through their list of at most 16, and
 * inner_native picks the native ad slot.
 */
public class AdGateTest extends AppTestBase {

    /**
     * Reset to null before each row, so a row where no callback is made fails its network check.
     */
    private String told;

    @Test
    public void eachPriorityAsksItsNetworkAndTheActionStillHappens() {
        MainActivity main = home();
        // Each callback records before forwarding to main, so the test sees both the reported
        // network and whatever main then starts.
        OnClickAdsListner recorder = new OnClickAdsListner() {
            public void OnClickInterstitialDismissed(String action, String network) {
                told = network;
                main.OnClickInterstitialDismissed(action, network);
            }

            public void OnClickAdsUnload(String action, String network) {
                told = network;
                main.OnClickAdsUnload(action, network);
            }

            public void OnClickNoInternet(String action) {
                told = "no internet";
                main.OnClickNoInternet(action);
            }
        };
        // priority, network to try, network told, network to try next
        String[][] cases = {{"0", "fb", "fb", "google"}, {"0", "google", "google", "startapp"}, {"0", "startapp", "startapp", "fb"},
                {"1", "google", "fb", "google"}, {"2", "fb", "google", "startapp"}, {"3", "fb", "startapp", "fb"},
                {"4", "google", "google", "startapp"}, {"4", "startapp", "fb", "google"}, {"5", "google", "google", "startapp"},
                {"5", "startapp", "startapp", "google"}, {"6", "startapp", "startapp", "fb"}, {"6", "fb", "fb", "startapp"}};
        // Under priority 0 the three rows chain fb, google, startapp and back to fb. Priorities 1,
        // 2 and 3 report fb, google and startapp whatever was tried. Under 4, 5 and 6 the two rows
        // report google then fb, google then startapp, and startapp then fb. Each row's next
        // network is what the following row tries.
        for (String[] c : cases) {
            Glob.interstitial_priority = c[0];
            Glob.mLoadAds = c[1];
            told = null;
            main.insertAds(main, recorder, "setting");
            // The joined row is the failure message, naming the case that broke.
            String what = String.join(" ", c);
            assertEquals(what, SettingsActivity.class.getName(), started(main).getComponent().getClassName());
            assertEquals(what, c[2], told);
            assertEquals(what, c[3], Glob.mLoadAds);
        }

        // Offline, the recorder is told "no internet", and SettingsActivity is still started.
        setOnline(false);
        main.insertAds(main, recorder, "setting");
        assertEquals(SettingsActivity.class.getName(), started(main).getComponent().getClassName());
        assertEquals("no internet", told);
    }

    @Test
    public void adUnitIdsRotateThroughTheirList() {
        // A list cut short by a key missing from the ad settings, then a full one.
        for (int size : new int[]{3, 16}) {
            Glob.google_interstial_list.clear();
            Glob.fb_Interstitial_list.clear();
            Glob.google_interstial_list.addAll(Collections.nCopies(size, "google-unit"));
            Glob.fb_Interstitial_list.addAll(Collections.nCopies(size, "fb-unit"));
            Glob.counter_google_interstitial = Glob.counter_fb_Intestitial = 0;
            // size + 1 calls starting from 0 are expected to leave each counter at 1, as a counter
            // taken modulo the list size would: 4 calls on 3 units, 17 on 16.
            for (int i = 0; i <= size; i++) {
                BaseActivity.GoogleAd(context);
                BaseActivity.FacebookAd(context);
            }
            assertEquals("size " + size, 1, Glob.counter_google_interstitial);
            assertEquals("size " + size, 1, Glob.counter_fb_Intestitial);
        }

        // The list now holds 17 units, more than the 16 the class comment allows, and GoogleAd is
        // expected to leave mInterstitialAd null.
        Glob.google_interstial_list.add("a seventeenth unit");
        Glob.mInterstitialAd = null;
        BaseActivity.GoogleAd(context);
        assertNull(Glob.mInterstitialAd);
    }

    @Test
    public void nativeAdSlotsFollowInnerNative() {
        // 16 units each, the full size the rotation test also uses.
        for (List<String> list : new List[]{Glob.fb_Native_Banner_list, Glob.google_native_list, Glob.fb_Native_list}) {
            list.addAll(Collections.nCopies(16, "native-unit"));
        }
        // "1" expects the fb native views and "2" the google banner on the home screen. "3" hides
        // both native containers in settings while still advancing the google large native
        // counter.
        Glob.inner_native = "1";
        MainActivity main = home();
        assertEquals(View.VISIBLE, main.findViewById(R.id.adView_fads).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.adView_gads).getVisibility());
        assertEquals(1, Glob.counter_fb_Native_Banner);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.native_fad_container).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.native_gad_container).getVisibility());
        assertEquals(1, Glob.counter_fb_Native);

        Glob.inner_native = "2";
        main = home();
        assertEquals(View.GONE, main.findViewById(R.id.adView_fads).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.adView_gads).getVisibility());
        assertEquals(1, Glob.counter_google_Banner);
        Glob.inner_native = "3";
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.native_fad_container).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.native_gad_container).getVisibility());
        assertEquals(1, Glob.counter_google_Native_Large);

        // Offline, settings hides its bottom layout, and counter_fb_Native stays at the 1 it
        // reached above, so no further fb native unit was taken.
        setOnline(false);
        Glob.inner_native = "1";
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.layout_bottom).getVisibility());
        assertEquals(1, Glob.counter_fb_Native);
    }
}

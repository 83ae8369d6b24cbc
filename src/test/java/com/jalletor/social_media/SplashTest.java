/*
 * Runs SplashActivity against served, edited, failing or offline ad-settings responses and checks
 * the static fields it fills in Glob, and that the next screen is MainActivity. A base settings
 * file is edited key by key and served at the path it is read from. Glob's fields are static, so
 * the fallback tests reset interstitial_priority and mLoadAds first, which proves the splash wrote
 * the expected values.
 */
package com.jalletor.social_media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.jalletor.social_media.Activities.MainActivity;
import com.jalletor.social_media.Activities.SplashActivity;
import com.jalletor.social_media.Utilities.Glob;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The splash reads the ad settings (or falls back to fixed ones offline) and always moves on to
 * home, with or without the storage permissions.
 */
public class SplashTest extends AppTestBase {

    /**
     * Granting both permissions first keeps the splash from stopping at its request; the denied
     * test answers them in this order.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** The start's ad settings with some values replaced, served to the splash. */
    private void serveAdSettings(String... keysAndValues) throws Exception {
        String start = new String(Files.readAllBytes(Paths.get("stubs/data/app_add_id/get_real_ad_data/122")), StandardCharsets.UTF_8);
        JSONObject settings = new JSONObject(start);
        // Edits go into the first entry of the data array, as pairs: key, then value. An odd count
        // throws ArrayIndexOutOfBoundsException on the last key, and no arguments serves the base
        // settings unchanged.
        JSONObject entry = settings.getJSONArray("data").getJSONObject(0);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            entry.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        serve("app_add_id/get_real_ad_data/122", settings.toString());
    }

    /** Lets a splash run to its end and returns the screen it opened. */
    private Intent opened(SplashActivity splash) {
        // A one-element array lets the lambda keep the intent it took. Intents with no component
        // are taken from the queue and skipped, so waiting stops only at an explicit screen.
        Intent[] next = new Intent[1];
        waitUntil("the splash to move on", () -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        return next[0];
    }

    private Intent splashOpens() {
        return opened(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    @Test
    public void onlineSplashReadsTheAdSettingsIntoGlobAndOpensHome() throws Exception {
        shadowOf((Application) context).grantPermissions(STORAGE);
        serveAdSettings("interstitial_priority", "4", "google_interstial", "unit-zero", "google_interstitial_fifteen", "unit-fifteen");
        assertEquals(MainActivity.class.getName(), splashOpens().getComponent().getClassName());
        // Sixteen interstitial units are loaded, and the "_fifteen" key lands at index 15.
        assertEquals(16, Glob.google_interstial_list.size());
        assertEquals("unit-fifteen", Glob.google_interstial_list.get(15));
        assertEquals(16, Glob.fb_Native_Banner_list.size());
        // The base key "google_interstial" also becomes the single Interstitial unit.
        assertEquals("unit-zero", Glob.Interstitial);
        assertEquals("2000", Glob.Timer);
        assertEquals("4", Glob.interstitial_priority);
        assertEquals("fb", Glob.mLoadAds);
    }

    @Test
    public void priorityPicksTheFirstNetworkAndBlankNativeFlagsDefaultToOne() throws Exception {
        shadowOf((Application) context).grantPermissions(STORAGE);
        // Each pair is a priority value and the network expected for it: "5" gives "google", while
        // "6" and blank fall back to "fb".
        String[][] cases = {{"0", "fb"}, {"2", "google"}, {"3", "startapp"}, {"5", "google"}, {"6", "fb"}, {"", "fb"}};
        for (String[] c : cases) {
            // Blank native flags are expected to default to "1".
            serveAdSettings("interstitial_priority", c[0], "front_native", "", "inner_native", "");
            splashOpens();
            assertEquals("priority " + c[0], c[1], Glob.mLoadAds);
            assertEquals("1", Glob.front_native);
            assertEquals("1", Glob.inner_native);
        }
    }

    @Test
    public void failedOrIncompleteAdSettingsStillLeadHomeWithTheOfflineNetwork() throws Exception {
        shadowOf((Application) context).grantPermissions(STORAGE);
        // Nothing served first, so the request fails; then no entry, then an entry missing keys.
        for (String settings : new String[]{null, "{\"data\": []}", "{\"data\": [{\"fb_native\": \"unit\"}]}"}) {
            if (settings != null) {
                // On the first pass nothing is served, so the request fails; later passes replace
                // the response served before.
                serve("app_add_id/get_real_ad_data/122", settings);
            }
            Glob.interstitial_priority = null;
            // Setting values the splash must overwrite proves the fallback is applied on each
            // pass.
            Glob.mLoadAds = "google";
            assertEquals(settings, MainActivity.class.getName(), splashOpens().getComponent().getClassName());
            assertEquals("0", Glob.interstitial_priority);
            // A failed request, an empty array and an entry missing keys all end with priority "0"
            // and network "fb".
            assertEquals("fb", Glob.mLoadAds);
        }
    }

    @Test
    public void offlineSplashSetsFixedSettingsAndOpensHome() {
        shadowOf((Application) context).grantPermissions(STORAGE);
        setOnline(false);
        Glob.interstitial_priority = null;
        Glob.mLoadAds = "google";
        assertEquals(MainActivity.class.getName(), splashOpens().getComponent().getClassName());
        assertEquals("0", Glob.interstitial_priority);
        assertEquals("fb", Glob.mLoadAds);
        assertEquals("1", Glob.inner_native);
        assertEquals("ca-app-pub-3940256099942544/10312", Glob.Interstitial);
        // Offline, the fixed settings leave the interstitial list empty.
        assertEquals(0, Glob.google_interstial_list.size());
    }

    @Test
    public void deniedPermissionsStillLeadHome() throws Exception {
        // Permissions are not granted here, and the base settings are served unedited.
        serveAdSettings();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash asks for permissions under its own request code.
        assertEquals(SplashActivity.RequestPermissionCode, shadowOf(splash).getLastRequestedPermission().requestCode);
        splash.onRequestPermissionsResult(SplashActivity.RequestPermissionCode, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(MainActivity.class.getName(), opened(splash).getComponent().getClassName());
        // Even with permissions denied, the served settings are read: sixteen interstitial units
        // are loaded.
        assertEquals(16, Glob.fb_Interstitial_list.size());
    }
}

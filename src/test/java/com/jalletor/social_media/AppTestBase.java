package com.jalletor.social_media;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalletor.social_media.Activities.MainActivity;
import com.jalletor.social_media.Activities.WebViewActivity;
import com.jalletor.social_media.Models.DBSocialMediaModel;
import com.jalletor.social_media.Utilities.DatabaseHandler;
import com.jalletor.social_media.Utilities.Glob;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import contentserver.ContentServer;
import dalvik.system.CloseGuard;

/**
 * Runs each test against the content-server stand-in over a folder of the test's own files, with
 * the process-wide state the app keeps in static fields set back as at a fresh start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public abstract class AppTestBase {

    /** The home grid's sites, in the server's order; their database ids are 1 to 5. */
    protected static final String[] SITES = {"twitter", "facebook", "youtube", "reddit", "linkedin"};

    /**
     * A fresh folder per test, served by the server, so files one test writes never reach another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ContentServer server;
    protected Context context;
    /**
     * The network that was active on the first setOnline call, kept so setOnline(true) can restore
     * it.
     */
    private NetworkInfo connected;

    @Before
    public void startFresh() throws Exception {
        CloseGuard.setEnabled(false);
        context = RuntimeEnvironment.getApplication();
        server = ContentServer.startAsProxy(folder.getRoot().toPath());
        // Each test starts with the five SITES; a test can overwrite this file with serve.
        serve("social_wings_usa", sites(SITES));
        // These lists, counters and fields are static, so they outlive activities and would carry
        // one test's ad state into the next.
        for (List<String> list : new List[]{Glob.fb_Native_list, Glob.fb_Banner_list, Glob.fb_Native_Banner_list,
                Glob.fb_Interstitial_list, Glob.google_banner_list, Glob.google_interstial_list, Glob.google_native_list}) {
            list.clear();
        }
        Glob.counter_fb_Native = Glob.counter_fb_Native_Banner = Glob.counter_fb_Intestitial = 0;
        Glob.counter_google_interstitial = Glob.counter_google_Banner = Glob.counter_google_Native_Large = 0;
        Glob.mInterstitialAd = null;
        Glob.FbinterstitialAd = null;
        Glob.interstitial_priority = "0";
        Glob.mLoadAds = "fb";
        Glob.inner_native = null;
        // Static lists too: the home screen's hidden sites and the browser's open tabs.
        MainActivity.arrayListshowhide.clear();
        WebViewActivity.tabsarraylist.clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The path is relative to the served folder. Missing parent folders are created and an
     * existing file is overwritten.
     */
    protected void serve(String path, String body) throws IOException {
        Path file = folder.getRoot().toPath().resolve(path);
        Files.createDirectories(file.getParent());
        Files.write(file, body.getBytes(StandardCharsets.UTF_8));
    }

    /** A site list as the server sends it: ids from 1, links https://NAME.example/. */
    protected static String sites(String... names) throws Exception {
        JSONArray data = new JSONArray();
        for (int i = 0; i < names.length; i++) {
            // Ids are strings counting from "1": sites("a", "b") gives ids "1" and "2".
            data.put(new JSONObject().put("id", String.valueOf(i + 1)).put("app_name", names[i])
                    .put("app_img", names[i] + ".png").put("img_logo_url", "http://content.example/logos/" + names[i] + ".png")
                    .put("app_link", link(names[i])));
        }
        return new JSONObject().put("data", data).toString();
    }

    protected static String link(String name) {
        return "https://" + name + ".example/";
    }

    protected void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Captured before it can be replaced by null, so a first call of setOnline(false) still
        // remembers the network.
        if (connected == null) {
            connected = cm.getActiveNetworkInfo();
        }
        shadowOf(cm).setActiveNetworkInfo(online ? connected : null);
    }

    /** Lets real time pass for the app's network threads while the main looper runs what is due. */
    protected static void run(long millis) {
        // Whole 50 ms steps of real sleep plus the same looper time; run(5) still takes one full
        // step.
        for (long waited = 0; waited < millis; waited += 50) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Waits for the app's threads and timers, the app's clock running five times as fast. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // The condition is checked before any sleep, so one that already holds returns at once.
        // Each pass sleeps 20 ms and idles 100 ms; the limit is 15 s of real time.
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean(); ) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Opens the home screen and waits for the grid; the clock is past the 3 s tap guard then. */
    protected MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.recyclerview);
        waitUntil("the home grid", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        // Tests that build MainActivity without home() must idle these 3 s themselves before
        // tapping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return main;
    }

    /** The names the rows of a laid-out list show, top to bottom. */
    protected static List<String> shown(RecyclerView list, int textId) {
        // Only laid-out rows are read, so items scrolled out of view are left out.
        run(100);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return names;
    }

    /** A finger tap on the row at position, as RecyclerTouchListener sees it. */
    protected static void tap(RecyclerView list, int position) {
        run(100);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // position must be on screen or this throws.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up at one point 50 ms apart, well under the long-press timeout, so it counts as
        // a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    protected static View row(RecyclerView list, int position, int viewId) {
        run(100);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    /** The activity this one started after its ad gate (about one second) has run. */
    protected static Intent started(Activity activity) {
        // 1500 ms clears the one-second gate; the result is null if nothing was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static Dialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return ShadowDialog.getLatestDialog();
    }

    protected static List<String> names(List<DBSocialMediaModel> sites) {
        List<String> names = new ArrayList<>();
        for (DBSocialMediaModel site : sites) {
            names.add(site.getApp_name());
        }
        return names;
    }

    /** Counts times opens of a stored site, as a tap on the grid does. */
    protected void open(String name, int times) {
        // Each pass reads the site again by name, so counting starts from the stored values;
        // run(5) spaces the opens 50 ms apart.
        DatabaseHandler db = db();
        for (int i = 0; i < times; i++) {
            db.updateSocialMediaData(db.getSocialMediaApp(name));
            run(5);
        }
    }

    protected DatabaseHandler db() {
        // A new handler per call; all of them open the app's one database.
        return new DatabaseHandler(context);
    }
}

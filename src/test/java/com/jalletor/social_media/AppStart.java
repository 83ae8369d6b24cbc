/*
 * Drives the app end to end under Robolectric, from the launcher activity through to a populated
 * home grid. It starts the content server as a proxy over stubs/data and launches the package's
 * launch intent. It waits for that activity to start another one, then launches that one and waits
 * for the home grid's adapter to fill. Both launches go through launchFrom, and both waits go
 * through run, which alternates real sleeps with main-looper idling so background threads and
 * posted work both advance. The server is stopped in the finally block, so it is stopped even when
 * a wait or an assertion fails.
 */
package com.jalletor.social_media;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dalvik.system.CloseGuard;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import contentserver.ContentServer;

/**
 * The README's start: runs the app as a phone's launcher would, against the content-server
 * stand-in over stubs/data, prints the sites on the home grid and writes a screenshot of the home
 * screen to target/screenshots/home.png. Not part of the test run (mvn -Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // DatabaseHandler leaves its cursors open; keep the leak reports out of the start's output.
        CloseGuard.setEnabled(false);
        // The path is relative, so it resolves against the working directory, as does the
        // screenshot path below; the start must run from the project root.
        ContentServer server = ContentServer.startAsProxy(Paths.get("stubs/data"));
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Granted before any activity exists, so permission checks made during launch already
            // see them.
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity splash = launchFrom(launch);
            Intent next = null;
            // Polls in 100 ms steps, for up to 20 s of wall time, until the first activity has
            // asked to start another.
            for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; next = shadowOf(splash).getNextStartedActivity()) {
                run(100);
            }
            System.out.println("Splash -> " + next.getComponent().getShortClassName());
            Activity home = launchFrom(next);
            RecyclerView grid = home.findViewById(R.id.recyclerview);
            // Same 20 s limit, ending once the adapter exists and holds at least one item.
            for (long end = System.currentTimeMillis() + 20000; (grid.getAdapter() == null || grid.getAdapter().getItemCount() == 0) && System.currentTimeMillis() < end; ) {
                run(100);
            }
            // Two more seconds let work posted after the first items arrive run before the window
            // is measured.
            run(2000);
            View root = home.getWindow().getDecorView();
            // At mdpi one dp is one pixel, so 360 by 640 pixels matches the w360dp-h640dp
            // qualifier and the bitmap below covers the whole window.
            root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 360, 640);
            assertTrue("no site on the home grid", grid.getChildCount() > 0);
            System.out.println("Home grid:");
            for (int i = 0; i < grid.getChildCount(); i++) {
                // Only rows that the 640-pixel layout created are printed, not every adapter item.
                System.out.println("  " + ((TextView) grid.getChildAt(i).findViewById(R.id.appnametv)).getText());
            }
            Bitmap bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/screenshots/home.png");
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("Screenshot: " + out.getPath());
        } finally {
            server.stop();
        }
    }

    private static Activity launchFrom(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, and the intent is passed on, so the built
        // activity sees the same extras; setup takes it through create, start and resume.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Lets real time pass for the app's network threads while the main looper runs its due work.
     */
    private static void run(long millis) throws InterruptedException {
        // Steps are 50 ms each, so run(100) sleeps twice and moves the looper clock 100 ms; any
        // other length rounds up to a multiple of 50.
        for (long waited = 0; waited < millis; waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}

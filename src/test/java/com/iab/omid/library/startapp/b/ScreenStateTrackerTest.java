/*
 * Drives b through a Robolectric application context. Each broadcast is sent and the main looper
 * drained before the next assertion, and every value passed to the listener lands in told.
 */
package com.iab.omid.library.startapp.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * b.b follows screen off, user present and screen on broadcasts while registered, tells its
 * listener of each change, and forgets everything when unregistered.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenStateTrackerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Boolean> told = new ArrayList<>();

    private void send(String action) {
        context.sendBroadcast(new Intent(action));
        // Broadcasts are delivered on the main looper, so without idling, the assertions would run
        // before the receiver sees the intent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void unregister() {
        b.a().c();
    }

    @Test
    public void screenStateFollowsBroadcastsUntilUnregistered() {
        b tracker = b.a();
        tracker.a(context);
        tracker.b();
        tracker.a(told::add);
        assertTrue(tracker.d());

        send(Intent.ACTION_SCREEN_OFF);
        send(Intent.ACTION_SCREEN_OFF);
        assertFalse(tracker.d());
        send(Intent.ACTION_SCREEN_ON);
        assertFalse(tracker.d());
        send(Intent.ACTION_USER_PRESENT);
        assertTrue(tracker.d());
        // Four broadcasts produced three listener calls, the last one true.
        assertEquals(List.of(false, false, true), told);

        send(Intent.ACTION_SCREEN_OFF);
        tracker.c();
        assertTrue(tracker.d());
        send(Intent.ACTION_USER_PRESENT);
        // The fourth value came from the screen off sent before c(); the user present sent after
        // it added none.
        assertEquals(4, told.size());
    }
}

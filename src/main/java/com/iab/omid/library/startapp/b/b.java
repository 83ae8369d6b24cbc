package com.iab.omid.library.startapp.b;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * b is a Singleton which listens to device ACTION_SCREEN_OFF/ACTION_SCREEN_ON/ACTION_USER_PRESENT
 * and notifies the ad sessions of the screen state.
 */
public final class b {

    public interface a {

        void a(boolean p0);
    }

    private static b a = new b();

    // application context used to register the receiver
    private Context b;
    private BroadcastReceiver c;

    // true while the screen is off
    boolean e;
    // true while the receiver is registered
    boolean d;
    a f;

    public static b a() {
        return a;
    }

    /**
     * Register screen state BroadcastReceiver, immediately update Ad Sessions.
     */
    public final void b() {
        // SCREEN_ON alone never clears the off flag; only USER_PRESENT does. So a screen lit but
        // still locked keeps reporting off, and SCREEN_ON only re-sends the current state to the
        // listener.
        c = new BroadcastReceiver() {
            public final void onReceive(Context context, Intent intent) {
                String action = intent.getAction();

                if ("android.intent.action.SCREEN_OFF".equals(action)) {
                    b.this.a(true);
                } else if ("android.intent.action.USER_PRESENT".equals(action)) {
                    b.this.a(false);
                } else {
                    if ("android.intent.action.SCREEN_ON".equals(action)) {
                        if (f != null) {
                            f.a(d());
                        }
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.USER_PRESENT");
        // Requires a(Context) to have been called first, since b is the context used to register.
        b.registerReceiver(c, intentFilter);

        // The flag is set before e() so later state changes are pushed; e() then gives every
        // session the current state right away.
        d = true;
        e();
    }

    /**
     * Unregister screen state BroadcastReceiver and reset the state.
     */
    public final void c() {
        // Safe to call when never registered; the flags and listener are reset either way.
        if ((b != null) && (c != null)) {
            b.unregisterReceiver(c);
            c = null;
        }
        d = false;
        e = false;
        // The listener is dropped, so it must be set again after the next b().
        f = null;
    }

    /**
     * Store a changed screen state; while registered, update Ad Sessions and notify the listener.
     */
    private void a(boolean screenOff) {
        // Repeated broadcasts with an unchanged state are ignored, and nothing is sent while
        // unregistered.
        if (e != screenOff) {
            e = screenOff;
            if (d) {
                e();
                if (f != null) {
                    f.a(d());
                }
            }
        }
    }

    private b() {

    }

    /**
     * Update all Ad Sessions with device screen state.
     */
    final void e() {
        // Sessions receive "active", the inverse of the off flag.
        boolean active = !e;

        for (com.iab.omid.library.startapp.adsession.b adSession : com.iab.omid.library.startapp.b.a.a().b()) {
            adSession.f().a(active);
        }
    }

    /**
     * Retrieve application context.
     */
    public final void a(Context context) {
        // The application context is kept so the receiver does not hold on to a shorter-lived
        // context.
        b = context.getApplicationContext();
    }

    public final void a(a f) {
        this.f = f;
    }

    /**
     * Get device screen state.
     *
     * @return true if device screen is on, false otherwise.
     */
    public final boolean d() {
        return !e;
    }
}

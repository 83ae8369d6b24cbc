package com.jalletor.social_media.Utilities;

import android.content.Context;

/**
 * Connection check for screens and adapters that keep a context of their own.
 */
public class ConnectionDetector {

    private Context _context;

    public ConnectionDetector(Context context) {
        this._context = context;
    }

    /**
     * Delegates to Glob.isOnline with the context given at construction.
     */
    public boolean isConnectingToInternet() {
        return Glob.isOnline(_context);
    }
}

package com.iab.omid.library.startapp.b;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for the StartApp SDK's OMID session registry (not rebuilt here): a() is the one
 * registry, b() its active ad sessions. No ad runs here, so the app adds none.
 */
public final class a {

    private static final a instance = new a();
    private final Collection<com.iab.omid.library.startapp.adsession.b> sessions = new ArrayList<>();

    public static a a() {
        return instance;
    }

    public Collection<com.iab.omid.library.startapp.adsession.b> b() {
        return sessions;
    }
}

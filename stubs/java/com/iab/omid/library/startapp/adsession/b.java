package com.iab.omid.library.startapp.adsession;

/**
 * Stand-in for an ad session of the StartApp SDK's OMID library (not rebuilt here): f() gives the
 * session's state, which keeps the screen-active flag the screen-state tracker hands it.
 */
public class b {

    private final a state = new a();

    public a f() {
        return state;
    }

    public static class a {

        private boolean active = true;

        public void a(boolean active) {
            this.active = active;
        }
    }
}

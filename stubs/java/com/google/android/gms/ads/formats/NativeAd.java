package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the Google Mobile Ads SDK (not rebuilt here): the image type of native ads.
 */
public class NativeAd {

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}

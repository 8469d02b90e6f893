package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/** Stand-in for AdMob's native ad base. No ad server is reached. */
public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}

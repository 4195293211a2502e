/*
 * Stand-in for Google Mobile Ads native ads (com.google.android.gms.ads.nativead): not the real
 * library, only the members this app calls. See README.md.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

/**
 * A loaded native ad's assets; the ads SDK (here the Flutter plugin's caller) makes it.
 */
public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract MediaContent getMediaContent();

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}

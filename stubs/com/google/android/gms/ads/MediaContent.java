/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads): not the real library, only the
 * members this app calls. See README.md.
 */
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

/**
 * The main image or video of a native ad.
 */
public interface MediaContent {
    Drawable getMainImage();
}

/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads): not the real library, only the
 * members this app calls. Every load ends by calling its listener with a blank ad, posted to the
 * main looper, so the screens that wait for an ad always go on to their content. See README.md.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * The one way every stand-in ad loads: the listener hears onAdLoaded on the main looper, unless
 * the ad was destroyed first.
 */
class AdLoads {
    interface Destroyable {
        boolean isDestroyed();
    }

    static <T extends Ad & Destroyable> void loaded(final T ad, final AdListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!ad.isDestroyed()) {
                    listener.onAdLoaded(ad);
                }
            }
        });
    }
}

/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads): not the real library, only the
 * members this app calls. A banner load ends by calling its listener with a blank ad, posted to
 * the main looper (the app sets the listener after loadAd). See README.md.
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads): not the real library, only the
 * members this app calls. Every load ends by calling its listener with a blank ad, posted to the
 * main looper, so the screens that wait for an ad always go on to their content. See README.md.
 */
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}

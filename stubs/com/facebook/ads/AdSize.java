/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads): not the real library, only the
 * members this app calls. Every load ends by calling its listener with a blank ad, posted to the
 * main looper, so the screens that wait for an ad always go on to their content. See README.md.
 */
package com.facebook.ads;

/**
 * A banner's height in dp.
 */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);

    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}

/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads): not the real library, only the
 * members this app calls. Every load ends by calling its listener with a blank ad, posted to the
 * main looper, so the screens that wait for an ad always go on to their content. See README.md.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A banner: a blank strip of the banner's height.
 */
public class AdView extends LinearLayout implements Ad, AdLoads.Destroyable {
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setMinimumHeight(Math.round(adSize.getHeight() * context.getResources().getDisplayMetrics().density));
    }

    public void loadAd() {
        loadAd(buildLoadAdConfig().build());
    }

    public void loadAd(LoadAdConfig<AdListener> config) {
        AdLoads.loaded(this, config.listener);
    }

    public LoadAdConfig.Builder<AdListener> buildLoadAdConfig() {
        return new LoadAdConfig.Builder<>();
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }
}

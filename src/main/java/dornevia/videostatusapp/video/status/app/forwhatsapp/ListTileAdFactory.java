/*
 * Inflates a row layout and fills it from a loaded native ad for the Google Mobile Ads Flutter
 * plugin. bindTile and inflate are shared with ListTileMediumAdFactory, which adds media and a
 * button to a larger layout.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Map;

import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin;

/**
 * The "listTile" native ad of the Flutter screen: icon, headline and body in one row.
 */
public class ListTileAdFactory implements GoogleMobileAdsPlugin.NativeAdFactory {
    private final Context context;

    public ListTileAdFactory(Context context) {
        this.context = context;
    }

    @Override
    public NativeAdView createNativeAd(NativeAd nativeAd, Map<String, Object> customOptions) {
        NativeAdView nativeAdView = inflate(R.layout.list_tile_native_ad);
        bindTile(nativeAdView, nativeAd);
        // Called after every asset view is registered, so the SDK binds the ad to views it already
        // knows.
        nativeAdView.setNativeAd(nativeAd);
        return nativeAdView;
    }

    /**
     * Protected so the medium factory can reuse the inflation with its own layout.
     */
    protected NativeAdView inflate(int layout) {
        return (NativeAdView) LayoutInflater.from(context).inflate(layout, null);
    }

    /**
     * Fills the row from the ad and tells the ad view which view shows which asset.
     */
    protected static void bindTile(NativeAdView nativeAdView, NativeAd nativeAd) {
        ImageView icon = nativeAdView.findViewById(R.id.ad_icon);
        NativeAd.Image image = nativeAd.getIcon();
        icon.setImageDrawable(image == null ? null : image.getDrawable());
        // A missing icon collapses with GONE, while a missing body below stays INVISIBLE and keeps
        // its height in the row.
        icon.setVisibility(image == null ? View.GONE : View.VISIBLE);
        nativeAdView.setIconView(icon);

        TextView headline = nativeAdView.findViewById(R.id.ad_headline);
        headline.setText(nativeAd.getHeadline());
        nativeAdView.setHeadlineView(headline);

        TextView body = nativeAdView.findViewById(R.id.ad_body);
        body.setText(nativeAd.getBody());
        body.setVisibility(nativeAd.getBody() == null ? View.INVISIBLE : View.VISIBLE);
        nativeAdView.setBodyView(body);
    }
}

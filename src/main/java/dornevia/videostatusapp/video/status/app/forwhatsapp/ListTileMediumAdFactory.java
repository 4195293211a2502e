/*
 * Builds the larger native ad by inflating its own layout and reusing the list tile's icon,
 * headline and body binding. It then adds the media view and a call-to-action button.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Map;

/**
 * The "listTileMedium" native ad: the list tile's row, then the ad's media and its call to action.
 */
public class ListTileMediumAdFactory extends ListTileAdFactory {

    public ListTileMediumAdFactory(Context context) {
        super(context);
    }

    @Override
    public NativeAdView createNativeAd(NativeAd nativeAd, Map<String, Object> customOptions) {
        // Doesn't call super, which would inflate the smaller layout.
        NativeAdView nativeAdView = inflate(R.layout.list_tile_medium_native_ad);
        bindTile(nativeAdView, nativeAd);

        MediaView media = nativeAdView.findViewById(R.id.ad_media);
        media.setMediaContent(nativeAd.getMediaContent());
        nativeAdView.setMediaView(media);

        Button callToAction = nativeAdView.findViewById(R.id.ad_call_to_action);
        callToAction.setText(nativeAd.getCallToAction());
        // As with the body, INVISIBLE keeps the button's space when there is no call to action.
        callToAction.setVisibility(nativeAd.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);
        nativeAdView.setCallToActionView(callToAction);

        // Bound last, once the media and button views are registered too.
        nativeAdView.setNativeAd(nativeAd);
        return nativeAdView;
    }
}

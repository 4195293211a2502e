/*
 * Checks the two native ad factories that MainActivity registers with the Flutter engine through
 * the Google Mobile Ads plugin. The first test checks that they are registered under listTile and
 * listTileMedium while the activity lives, and removed once it is destroyed. The second checks
 * that each factory fills its view with the text and images of a hand-built NativeAd. The ad
 * helper gives fixed strings plus a solid yellow icon and blue media, so shows can find an asset
 * by searching the rendered view for that exact colour.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    /**
     * A native ad as the ads SDK would hand it to a factory.
     */
    private static NativeAd ad(String headline, String body, String action) {
        // The anonymous NativeAd overrides only headline, body, call to action, icon and media
        // content. The icon and media get distinct solid colours so each can be detected in the
        // drawn view.
        return new NativeAd() {
            @Override
            public String getHeadline() {
                return headline;
            }

            @Override
            public String getBody() {
                return body;
            }

            @Override
            public String getCallToAction() {
                return action;
            }

            @Override
            public Image getIcon() {
                return new Image() {
                    @Override
                    public Drawable getDrawable() {
                        return new ColorDrawable(Color.YELLOW);
                    }
                };
            }

            @Override
            public MediaContent getMediaContent() {
                // The lambda implements MediaContent's single abstract method and returns the blue
                // drawable.
                return () -> new ColorDrawable(Color.BLUE);
            }
        };
    }

    /**
     * Whether the ad view, laid out 300 pixels wide, has pixels of that colour.
     */
    private static boolean shows(NativeAdView view, int color) {
        // Measuring at an exact 300-pixel width with unspecified height lets the view take its
        // natural height. Layout then gives it a real size, without which createBitmap would be
        // asked for zero dimensions.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Scans every pixel and returns on the first exact ARGB match, so shades blended or scaled
        // away from the colour do not count.
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String text(NativeAdView view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theEngineHasBothFactoriesUntilTheScreenIsDestroyed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        FlutterEngine engine = controller.get().getFlutterEngine();
        // unregisterNativeAdFactory returns the factory it removes, which is how the test reads
        // what MainActivity registered. Both are put back straight after, so that destroying the
        // activity is what removes them.
        GoogleMobileAdsPlugin.NativeAdFactory tile = GoogleMobileAdsPlugin.unregisterNativeAdFactory(engine, "listTile");
        GoogleMobileAdsPlugin.NativeAdFactory medium = GoogleMobileAdsPlugin.unregisterNativeAdFactory(engine, "listTileMedium");
        assertTrue(tile instanceof ListTileAdFactory);
        assertTrue(medium instanceof ListTileMediumAdFactory);

        GoogleMobileAdsPlugin.registerNativeAdFactory(engine, "listTile", tile);
        GoogleMobileAdsPlugin.registerNativeAdFactory(engine, "listTileMedium", medium);
        // After destroy, unregistering again gives null for both ids, showing the activity's
        // teardown took the factories off the engine.
        controller.pause().stop().destroy();
        assertNull(GoogleMobileAdsPlugin.unregisterNativeAdFactory(engine, "listTile"));
        assertNull(GoogleMobileAdsPlugin.unregisterNativeAdFactory(engine, "listTileMedium"));
    }

    @Test
    public void eachFactoryShowsTheAdsAssets() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NativeAd ad = ad("Fresh tea", "Brewed daily", "Order");

        // An empty options map is passed. The tile view is checked for headline, body and the
        // yellow icon, while the medium view is also checked for call-to-action text and the blue
        // media.
        NativeAdView tile = new ListTileAdFactory(activity).createNativeAd(ad, Collections.emptyMap());
        assertEquals("Fresh tea", text(tile, R.id.ad_headline));
        assertEquals("Brewed daily", text(tile, R.id.ad_body));
        assertTrue(shows(tile, Color.YELLOW));

        NativeAdView medium = new ListTileMediumAdFactory(activity).createNativeAd(ad, Collections.emptyMap());
        assertEquals("Fresh tea", text(medium, R.id.ad_headline));
        assertEquals("Order", text(medium, R.id.ad_call_to_action));
        assertTrue(shows(medium, Color.YELLOW));
        assertTrue(shows(medium, Color.BLUE));
    }
}

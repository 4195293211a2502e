/*
 * Registers two native ad layout factories with the Google Mobile Ads plugin when the Flutter
 * engine is configured, and removes them by the same ids at cleanup.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin;

public class MainActivity extends FlutterActivity {
    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        // Dart code chooses this layout by passing the same factory id string.
        GoogleMobileAdsPlugin.registerNativeAdFactory(
                flutterEngine, "listTile", new ListTileAdFactory(getContext()));

        GoogleMobileAdsPlugin.registerNativeAdFactory(
                flutterEngine, "listTileMedium", new ListTileMediumAdFactory(getContext()));
    }
    @Override
    public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
        super.cleanUpFlutterEngine(flutterEngine);
        // These ids must match the ones registered above, or that factory stays registered.
        GoogleMobileAdsPlugin.unregisterNativeAdFactory(flutterEngine, "listTile");
        GoogleMobileAdsPlugin.unregisterNativeAdFactory(flutterEngine, "listTileMedium");
    }
}

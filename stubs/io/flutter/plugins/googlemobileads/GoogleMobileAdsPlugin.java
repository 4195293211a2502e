/*
 * Stand-in for the Flutter host (io.flutter): not the real engine, only what this app calls. The
 * activity makes an engine and calls configureFlutterEngine / cleanUpFlutterEngine as the real
 * host does; no Dart runs. See README.md.
 */
package io.flutter.plugins.googlemobileads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * The ads plugin's registry of native-ad factories, kept per engine. Dart asks for a factory by
 * its id.
 */
public class GoogleMobileAdsPlugin {

    public interface NativeAdFactory {
        NativeAdView createNativeAd(NativeAd nativeAd, Map<String, Object> customOptions);
    }

    private static final Map<FlutterEngine, Map<String, NativeAdFactory>> FACTORIES = new WeakHashMap<>();

    /**
     * False when the engine already has a factory under that id.
     */
    public static boolean registerNativeAdFactory(FlutterEngine engine, String factoryId, NativeAdFactory factory) {
        Map<String, NativeAdFactory> factories = FACTORIES.get(engine);
        if (factories == null) {
            factories = new HashMap<>();
            FACTORIES.put(engine, factories);
        }
        if (factories.containsKey(factoryId)) {
            return false;
        }
        factories.put(factoryId, factory);
        return true;
    }

    /**
     * The factory removed, or null when none was registered under that id.
     */
    public static NativeAdFactory unregisterNativeAdFactory(FlutterEngine engine, String factoryId) {
        Map<String, NativeAdFactory> factories = FACTORIES.get(engine);
        return factories == null ? null : factories.remove(factoryId);
    }
}

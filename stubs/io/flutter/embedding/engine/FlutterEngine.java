/*
 * Stand-in for the Flutter host (io.flutter): not the real engine, only what this app calls. The
 * activity makes an engine and calls configureFlutterEngine / cleanUpFlutterEngine as the real
 * host does; no Dart runs. See README.md.
 */
package io.flutter.embedding.engine;

import android.content.Context;

/**
 * One engine per FlutterActivity; plugins keep their registrations per engine.
 */
public class FlutterEngine {
    public FlutterEngine(Context context) {
    }
}

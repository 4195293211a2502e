/**
 * The app's tests on Robolectric, with real pixels (saved pictures, brushes, stickers).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package dornevia.videostatusapp.video.status.app.forwhatsapp;

import org.robolectric.annotation.GraphicsMode;

package dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.Zoomming;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hears every touch event that MultiTouchListener has applied to its view.
 */
public interface MyTouchListener {
    void callback(View view, MotionEvent motionEvent);
}

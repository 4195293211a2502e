/*
 * Moves, scales and rotates the view it listens on by setting the view's translation, scale and
 * rotation properties directly. Every position is first mapped into the parent's coordinates, so
 * the view's own movement doesn't feed back into the deltas. A drag is applied step by step from
 * the last point. A pinch or twist is measured against the values captured when the second finger
 * lands.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.Zoomming;

import android.view.MotionEvent;
import android.view.View;

/**
 * Set as a view's touch listener: one finger drags the view, two fingers pinch-scale and rotate
 * it. Every event is then handed to the callback.
 */
public class MultiTouchListener implements View.OnTouchListener {
    private final MyTouchListener myTouchListener;
    private float lastX, lastY;
    private boolean twoFingers;
    /**
     * Finger distance, finger angle, view scale and view rotation at the moment the second finger
     * went down; each move is compared with these, not with the previous move.
     */
    private float startSpan, startAngle, startScale, startRotation;

    public MultiTouchListener(MyTouchListener myTouchListener) {
        this.myTouchListener = myTouchListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] down = inParent(view, event, 0);
                lastX = down[0];
                lastY = down[1];
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts the pinch; a third finger leaves the captured
                // start values alone.
                if (event.getPointerCount() == 2) {
                    twoFingers = true;
                    startSpan = span(view, event);
                    startAngle = angle(view, event);
                    startScale = view.getScaleX();
                    startRotation = view.getRotation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (twoFingers && event.getPointerCount() >= 2) {
                    if (startSpan > 0) {
                        // Example: a start span of 200 px, a current span of 300 px and a start
                        // scale of 1.2 give 1.2 × 300 / 200 = 1.8, applied to both axes. A zero
                        // start span skips scaling.
                        float scale = startScale * span(view, event) / startSpan;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    view.setRotation(startRotation + angle(view, event) - startAngle);
                } else if (!twoFingers) {
                    float[] now = inParent(view, event, 0);
                    view.setTranslationX(view.getTranslationX() + now[0] - lastX);
                    view.setTranslationY(view.getTranslationY() + now[1] - lastY);
                    lastX = now[0];
                    lastY = now[1];
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The drag goes on from the finger that stays, without a jump.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                float[] stays = inParent(view, event, remaining);
                lastX = stays[0];
                lastY = stays[1];
                twoFingers = false;
                break;
        }
        myTouchListener.callback(view, event);
        // Returning true keeps the rest of the gesture coming to this listener.
        return true;
    }

    /**
     * A pointer's position in the parent's coordinates, which the view's own moves don't change.
     */
    private static float[] inParent(View view, MotionEvent event, int index) {
        float[] point = {event.getX(index), event.getY(index)};
        // The view's matrix holds its translation, scale and rotation, so once left and top are
        // added the point lands in the parent's frame.
        view.getMatrix().mapPoints(point);
        point[0] += view.getLeft();
        point[1] += view.getTop();
        return point;
    }

    private static float span(View view, MotionEvent event) {
        float[] a = inParent(view, event, 0);
        float[] b = inParent(view, event, 1);
        return (float) Math.hypot(b[0] - a[0], b[1] - a[1]);
    }

    private static float angle(View view, MotionEvent event) {
        float[] a = inParent(view, event, 0);
        float[] b = inParent(view, event, 1);
        return (float) Math.toDegrees(Math.atan2(b[1] - a[1], b[0] - a[0]));
    }
}

/*
 * The sticker's placement lives in one matrix that maps bitmap pixels to view coordinates.
 * Drawing, the frame, the control positions and every hit test derive from it, and gestures change
 * it only by post-multiplying translations, scales and rotations. The matrix is sized lazily, at
 * the first draw or touch after the view has a size. A press picks a mode from where it lands, and
 * later events act on that mode until the finger lifts. The listener hears of a delete on release
 * and of a plain tap.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.stickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * One sticker bitmap on the editor's canvas. A finger drags it, two fingers scale and rotate it.
 * In edit mode it shows its frame with a delete control (top left) and a scale/rotate control
 * (bottom right). Touches outside the sticker pass on to the views below.
 */
public class StickerView extends View {

    /**
     * onDeleteClick fires when a press on the delete control is also released near it. onEdit
     * fires on a tap on the sticker body that never passed the touch slop, and only while not in
     * edit mode.
     */
    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);
    }

    private static final int NONE = 0, DRAG = 1, PINCH = 2, RESIZE = 3, DELETE = 4;

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    /**
     * False until place() has sized the matrix; setBitmap clears it so the next draw or touch
     * re-centres the new bitmap.
     */
    private boolean placed;
    private boolean inEdit;
    private OperationListener operationListener;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint resizePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The controls are drawn with this radius (12 dp) but answer touches up to 1.5 times as far
     * away.
     */
    private final float controlRadius;
    private final int touchSlop;

    private int mode = NONE;
    private boolean moved;
    /**
     * down is where the gesture started, used for the slop test. The last values hold the previous
     * point, span and angle, so each move applies only the change since then.
     */
    private float downX, downY, lastX, lastY, lastSpan, lastAngle;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        controlRadius = 12 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
        resizePaint.setColor(Color.BLUE);
        markPaint.setColor(Color.WHITE);
        markPaint.setStrokeWidth(2 * density);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * A new sticker stands in the middle, half as wide as the canvas.
     */
    private void place() {
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Example: a 1080 × 1920 view and a 400 × 200 bitmap give 1080 / 2 / 400 = 1.35, a 540 ×
        // 270 sticker shifted to (270, 825) so its centre meets the view's.
        float scale = Math.min(getWidth(), getHeight()) / 2f / Math.max(bitmap.getWidth(), bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        placed = true;
    }

    /**
     * The sticker's corners on the view: top left, top right, bottom right, bottom left.
     */
    private float[] corners() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(points);
        return points;
    }

    private float[] centre() {
        float[] point = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(point);
        return point;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        // Placed here as well as on touch because the view's size is only known after layout.
        place();
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] c = corners();
            for (int i = 0; i < 4; i++) {
                int j = (i + 1) % 4;
                canvas.drawLine(c[2 * i], c[2 * i + 1], c[2 * j], c[2 * j + 1], framePaint);
            }
            float r = controlRadius;
            canvas.drawCircle(c[0], c[1], r, deletePaint);
            canvas.drawLine(c[0] - r / 2, c[1] - r / 2, c[0] + r / 2, c[1] + r / 2, markPaint);
            canvas.drawLine(c[0] - r / 2, c[1] + r / 2, c[0] + r / 2, c[1] - r / 2, markPaint);
            canvas.drawCircle(c[4], c[5], r, resizePaint);
        }
    }

    private boolean near(float x, float y, float cx, float cy) {
        return Math.hypot(x - cx, y - cy) <= controlRadius * 1.5f;
    }

    private boolean onSticker(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix scaled to zero can't be inverted, and then no point counts as a hit.
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        // Mapping the touch back into bitmap pixels makes the test follow the rotated outline
        // rather than a bounding box.
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    private static float angle(float dx, float dy) {
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        place();
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // The controls are checked before the body because they straddle the corners and
                // may lie partly outside it; delete wins where the two overlap.
                if (inEdit && near(x, y, c[0], c[1])) {
                    mode = DELETE;
                } else if (inEdit && near(x, y, c[4], c[5])) {
                    mode = RESIZE;
                    float[] centre = centre();
                    lastSpan = (float) Math.hypot(x - centre[0], y - centre[1]);
                    lastAngle = angle(x - centre[0], y - centre[1]);
                } else if (onSticker(x, y)) {
                    mode = DRAG;
                } else {
                    // Not claiming the press lets it fall through to the views below.
                    return false;
                }
                downX = lastX = x;
                downY = lastY = y;
                moved = false;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only a drag turns into a pinch; a second finger during a resize is ignored.
                if (mode == DRAG && event.getPointerCount() == 2) {
                    mode = PINCH;
                    lastSpan = span(event);
                    lastAngle = angle(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once the first pointer strays past the slop from the press point, the gesture no
                // longer counts as a tap.
                if (Math.hypot(x - downX, y - downY) > touchSlop) {
                    moved = true;
                }
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == PINCH && event.getPointerCount() >= 2) {
                    float span = span(event);
                    float angle = angle(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
                    float midX = (event.getX(0) + event.getX(1)) / 2, midY = (event.getY(0) + event.getY(1)) / 2;
                    if (lastSpan > 0) {
                        // Scale and rotation change by the difference since the last move, about
                        // the fingers' midpoint; a span going from 200 px to 220 px between moves
                        // scales by 1.1.
                        matrix.postScale(span / lastSpan, span / lastSpan, midX, midY);
                    }
                    matrix.postRotate(angle - lastAngle, midX, midY);
                    lastSpan = span;
                    lastAngle = angle;
                } else if (mode == RESIZE) {
                    // The corner control scales and turns about the sticker's centre: moving the
                    // finger from 100 px to 150 px away from the centre scales by 1.5.
                    float[] centre = centre();
                    float span = (float) Math.hypot(x - centre[0], y - centre[1]);
                    float angle = angle(x - centre[0], y - centre[1]);
                    if (lastSpan > 0) {
                        matrix.postScale(span / lastSpan, span / lastSpan, centre[0], centre[1]);
                    }
                    matrix.postRotate(angle - lastAngle, centre[0], centre[1]);
                    lastSpan = span;
                    lastAngle = angle;
                }
                // Updated in every mode, so the next drag step starts from this point.
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Two fingers down to one: the one left drags again.
                if (mode == PINCH) {
                    mode = DRAG;
                    int remaining = event.getActionIndex() == 0 ? 1 : 0;
                    lastX = event.getX(remaining);
                    lastY = event.getY(remaining);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (operationListener != null) {
                    // The delete control's position is read again here, so releasing away from it
                    // cancels the delete.
                    if (mode == DELETE && near(x, y, corners()[0], corners()[1])) {
                        operationListener.onDeleteClick();
                    } else if (mode == DRAG && !moved && !inEdit) {
                        operationListener.onEdit(this);
                    }
                }
                mode = NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
        }
        return true;
    }
}


package dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.BrushsEffect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The magic-brush layer over the editor's canvas. While ontouchoverlayWhenBrushView is false a
 * finger stroke stamps the chosen brush's images along its path, in turn; otherwise touches pass
 * through to the views below.
 */
public class OverlayBrushView extends View {

    /**
     * True while the brush is off; TextMaker clears it when a brush is picked.
     */
    public static boolean ontouchoverlayWhenBrushView = true;

    private static class Stamp {
        final Bitmap image;
        final float x, y;

        Stamp(Bitmap image, float x, float y) {
            this.image = image;
            this.x = x;
            this.y = y;
        }
    }

    private List<Bitmap> brush = new ArrayList<>();
    private final ArrayList<ArrayList<Stamp>> strokes = new ArrayList<>();
    private ArrayList<Stamp> stroke;
    private float lastX, lastY;
    private final float gap;

    public OverlayBrushView(Context context) {
        this(context, null);
    }

    public OverlayBrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = 24 * getResources().getDisplayMetrics().density;
    }

    public void setBrushResFoundMap(List<Bitmap> brushImages) {
        brush = brushImages;
    }

    public void ClearAllBrushes() {
        strokes.clear();
        invalidate();
    }

    /**
     * Takes back the last stroke.
     */
    public void RedoBrush() {
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
            invalidate();
        }
    }

    private void stamp(float x, float y) {
        stroke.add(new Stamp(brush.get(stroke.size() % brush.size()), x, y));
        lastX = x;
        lastY = y;
    }

    /**
     * Stamps wherever the finger has gone a gap further since the last stamp.
     */
    private void follow(float x, float y) {
        if (Math.hypot(x - lastX, y - lastY) >= gap) {
            stamp(x, y);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (ontouchoverlayWhenBrushView || brush.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stroke = new ArrayList<>();
                strokes.add(stroke);
                stamp(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (stroke != null) {
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        follow(event.getHistoricalX(i), event.getHistoricalY(i));
                    }
                    follow(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stroke = null;
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (ArrayList<Stamp> each : strokes) {
            for (Stamp stamp : each) {
                canvas.drawBitmap(stamp.image, stamp.x - stamp.image.getWidth() / 2f, stamp.y - stamp.image.getHeight() / 2f, null);
            }
        }
    }
}

/*
 * Stand-in for the pinchtozoom library (com.bogdwellers.pinchtozoom), which no registry serves:
 * written here from how this app uses it. See README.md.
 */
package com.bogdwellers.pinchtozoom;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Set as an ImageView's touch listener: one finger drags the picture, two fingers pinch-zoom it,
 * by changing the view's image matrix.
 */
public class ImageMatrixTouchHandler implements View.OnTouchListener {
    private final Context context;
    private final Matrix matrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private ImageView imageView;
    private float lastX, lastY;
    private int dragPointerId = MotionEvent.INVALID_POINTER_ID;

    public ImageMatrixTouchHandler(Context context) {
        this.context = context;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view != imageView) {
            imageView = (ImageView) view;
            // Start from what the view shows now, so the picture does not jump.
            matrix.set(imageView.getImageMatrix());
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                            detector.getFocusX(), detector.getFocusY());
                    return true;
                }
            });
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragPointerId = event.getPointerId(0);
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Two fingers zoom; dragging resumes when one is lifted.
                dragPointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                dragPointerId = event.getPointerId(remaining);
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_MOVE:
                int index = event.findPointerIndex(dragPointerId);
                if (index >= 0 && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX(index) - lastX, event.getY(index) - lastY);
                    lastX = event.getX(index);
                    lastY = event.getY(index);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragPointerId = MotionEvent.INVALID_POINTER_ID;
                break;
        }
        imageView.setImageMatrix(matrix);
        return true;
    }
}

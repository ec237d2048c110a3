// Stand-in for the FreeDrawView library (com.rm.freedrawview; not served by any registry this build
// uses): a View that draws finger strokes with undo/redo, an eraser mode, a serializable state and
// a bitmap of the drawing.
package com.rm.freedrawview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class FreeDrawView extends View {

    private final ArrayList<FreeDrawSerializableState.Stroke> strokes =
            new ArrayList<FreeDrawSerializableState.Stroke>();
    private final ArrayList<FreeDrawSerializableState.Stroke> redoStrokes =
            new ArrayList<FreeDrawSerializableState.Stroke>();
    /** x,y pairs of the stroke under the finger; null when no stroke is in progress. */
    private ArrayList<Float> currentPoints;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private int paintColor = 0xFF000000;
    private int paintAlpha = 255;
    private float paintWidth;
    private boolean erase;

    private PathDrawnListener pathDrawnListener;

    public FreeDrawView(Context context) {
        this(context, null);
    }

    public FreeDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintWidth = 4 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setPaintColor(int color) {
        paintColor = color;
    }

    public void setPaintWidthDp(float dp) {
        paintWidth = dp * getResources().getDisplayMetrics().density;
    }

    public void setPaintAlpha(int alpha) {
        paintAlpha = alpha;
    }

    public void toggleErase() {
        erase = !erase;
    }

    public boolean isErase() {
        return erase;
    }

    public void setOnPathDrawnListener(PathDrawnListener listener) {
        pathDrawnListener = listener;
    }

    public void undoLast() {
        if (!strokes.isEmpty()) {
            redoStrokes.add(strokes.remove(strokes.size() - 1));
            invalidate();
        }
    }

    public void redoLast() {
        if (!redoStrokes.isEmpty()) {
            strokes.add(redoStrokes.remove(redoStrokes.size() - 1));
            invalidate();
        }
    }

    /**
     * Undoes every stroke, so redoLast brings them back one by one.
     */
    public void clearDraw() {
        while (!strokes.isEmpty()) {
            redoStrokes.add(strokes.remove(strokes.size() - 1));
        }
        invalidate();
    }

    public void clearDrawAndHistory() {
        strokes.clear();
        redoStrokes.clear();
        currentPoints = null;
        invalidate();
    }

    public FreeDrawSerializableState getCurrentViewStateAsSerializable() {
        return new FreeDrawSerializableState(
                new ArrayList<FreeDrawSerializableState.Stroke>(strokes));
    }

    public void restoreStateFromSerializable(FreeDrawSerializableState state) {
        strokes.clear();
        redoStrokes.clear();
        strokes.addAll(state.strokes);
        invalidate();
    }

    public void getDrawScreenshot(DrawCreatorListener listener) {
        if (getWidth() <= 0 || getHeight() <= 0) {
            listener.onDrawCreationError();
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (FreeDrawSerializableState.Stroke stroke : strokes) {
            drawStroke(canvas, stroke);
        }
        listener.onDrawCreated(bitmap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPoints = new ArrayList<Float>();
                currentPoints.add(event.getX());
                currentPoints.add(event.getY());
                if (pathDrawnListener != null) {
                    pathDrawnListener.onPathStart();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentPoints != null) {
                    currentPoints.add(event.getX());
                    currentPoints.add(event.getY());
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (currentPoints != null) {
                    currentPoints.add(event.getX());
                    currentPoints.add(event.getY());
                    strokes.add(currentStroke());
                    redoStrokes.clear();
                    currentPoints = null;
                    if (pathDrawnListener != null) {
                        pathDrawnListener.onNewPathDrawn();
                    }
                    invalidate();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Eraser strokes clear pixels, so draw into a layer that holds only the strokes.
        int saveCount = canvas.saveLayer(null, null);
        for (FreeDrawSerializableState.Stroke stroke : strokes) {
            drawStroke(canvas, stroke);
        }
        if (currentPoints != null) {
            drawStroke(canvas, currentStroke());
        }
        canvas.restoreToCount(saveCount);
    }

    private FreeDrawSerializableState.Stroke currentStroke() {
        float[] points = new float[currentPoints.size()];
        for (int i = 0; i < points.length; i++) {
            points[i] = currentPoints.get(i);
        }
        return new FreeDrawSerializableState.Stroke(points, paintColor, paintAlpha, paintWidth, erase);
    }

    private void drawStroke(Canvas canvas, FreeDrawSerializableState.Stroke stroke) {
        float[] points = stroke.points;
        path.reset();
        path.moveTo(points[0], points[1]);
        if (points.length == 2) {
            // A tap: a zero-length line, drawn as a dot by the round cap.
            path.lineTo(points[0], points[1]);
        }
        for (int i = 2; i + 1 < points.length; i += 2) {
            path.lineTo(points[i], points[i + 1]);
        }
        paint.setStrokeWidth(stroke.width);
        if (stroke.erase) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setXfermode(null);
            paint.setColor(stroke.color);
            paint.setAlpha(stroke.alpha);
        }
        canvas.drawPath(path, paint);
    }

    public interface DrawCreatorListener {

        void onDrawCreated(Bitmap draw);

        void onDrawCreationError();
    }
}

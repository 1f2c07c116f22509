/*
 * Custom slider view that draws a line with four ticks, labels and a shadowed thumb, and turns
 * touches into a stop index. onDraw places the thumb at dragX while a finger is down, and at the
 * stop given by position otherwise. onTouchEvent clamps the finger to the line, moves dragX on
 * down and move, and on up or cancel rounds to the nearest stop. The listener is called by
 * setDefaultPosition every time, but by a release only when the stop changed.
 */
package com.talbetor.mofangim.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talbetor.mofangim.R;

/**
 * Font size slider: a line with four stops, a small "A" at the left end, a large "A" at the right
 * end and "标准" over stop 1. The thumb follows a drag and snaps to the nearest stop on release;
 * the listener gets the stop index (0 to 3).
 */
public class FontSizeView extends View {

    public interface OnChangeCallbackListener {
        void onChangeListener(int curCount);
    }

    private static final int STOP_COUNT = 4;
    private static final int STANDARD_POSITION = 1;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int position = STANDARD_POSITION;
    /** Thumb x while dragging; negative when the thumb sits on its stop. */
    private float dragX = -1;
    private OnChangeCallbackListener listener;

    public FontSizeView(Context context) {
        this(context, null);
    }

    public FontSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setColor(0xFF999999);
        linePaint.setStrokeWidth(density);
        textPaint.setColor(ContextCompat.getColor(context, R.color.black1));
        textPaint.setTextAlign(Paint.Align.CENTER);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(2 * density, 0, density, 0x55000000);
        // On older Android versions, shadow layers on shapes such as the thumb circle are rendered
        // only in software, so the view draws in a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, thumbPaint);
    }

    public void setChangeCallbackListener(OnChangeCallbackListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the thumb to the given stop (clamped to 0..3) and reports it to the listener.
     */
    public void setDefaultPosition(int position) {
        // For example, 7 becomes 3 and -2 becomes 0; the listener is called even if the stop did
        // not change.
        this.position = Math.max(0, Math.min(STOP_COUNT - 1, position));
        dragX = -1;
        invalidate();
        if (listener != null) {
            listener.onChangeListener(this.position);
        }
    }

    private float lineStart() {
        // Insets of 40dp at both ends leave room for the 12dp thumb and the end labels.
        return getPaddingLeft() + 40 * density;
    }

    private float lineEnd() {
        return getWidth() - getPaddingRight() - 40 * density;
    }

    private float stopX(int index) {
        // With lineStart 80 and lineEnd 380, the stops are at 80, 180, 280 and 380.
        return lineStart() + (lineEnd() - lineStart()) * index / (STOP_COUNT - 1);
    }

    private float lineY() {
        // The line sits at 60% of the padded height, so the labels 18dp above it have room.
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) * 0.6f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = lineY();
        float tick = 5 * density;
        canvas.drawLine(lineStart(), y, lineEnd(), y, linePaint);
        for (int i = 0; i < STOP_COUNT; i++) {
            float x = stopX(i);
            canvas.drawLine(x, y - tick, x, y + tick, linePaint);
        }
        textPaint.setTextSize(14 * density);
        canvas.drawText("A", stopX(0), y - 18 * density, textPaint);
        textPaint.setTextSize(16 * density);
        canvas.drawText("标准", stopX(STANDARD_POSITION), y - 18 * density, textPaint);
        textPaint.setTextSize(22 * density);
        canvas.drawText("A", stopX(STOP_COUNT - 1), y - 18 * density, textPaint);
        // dragX is never negative during a drag, since the touch is clamped to lineStart, which is
        // at least 40dp.
        float thumbX = dragX >= 0 ? dragX : stopX(position);
        canvas.drawCircle(thumbX, y, 12 * density, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = Math.max(lineStart(), Math.min(lineEnd(), event.getX()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                dragX = x;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragX = x;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragX = -1;
                float step = (lineEnd() - lineStart()) / (STOP_COUNT - 1);
                // With a step of 100 and the finger 160 past lineStart, 1.6 rounds to stop 2; a
                // line of zero width keeps the current stop.
                int nearest = step > 0 ? Math.round((x - lineStart()) / step) : position;
                nearest = Math.max(0, Math.min(STOP_COUNT - 1, nearest));
                boolean changed = nearest != position;
                position = nearest;
                invalidate();
                if (changed && listener != null) {
                    listener.onChangeListener(position);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Only a real release counts as a click, not a cancel.
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

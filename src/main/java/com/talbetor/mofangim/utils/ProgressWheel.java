/*
 * Custom loading spinner view: a grey full ring with a blue 270-degree arc drawn on top, whose
 * start angle follows the uptime clock. onMeasure asks for 40dp plus padding, and onSizeChanged
 * fits the circle into the padded area. onDraw schedules the next frame only while the view is
 * shown, and onVisibilityChanged restarts that loop when the view becomes visible again.
 */
package com.talbetor.mofangim.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 加载中的转圈：一段圆弧匀速旋转，只在显示时重绘。默认大小 40dp，居中绘制。
 */
public class ProgressWheel extends View {

    /** 每秒转过的角度 */
    private static final float DEGREES_PER_SECOND = 360f;
    private static final float ARC_SWEEP = 270f;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBounds = new RectF();
    private final int defaultSize;
    private final float barWidth;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultSize = (int) dp(40);
        barWidth = dp(3);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setStrokeWidth(barWidth);
        barPaint.setColor(0xFF2F7CF6);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(barWidth);
        rimPaint.setColor(0xFFE5E5E5);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content gets 40dp plus padding; exact or at-most sizes from the parent are honoured
        // by resolveSize.
        int width = resolveSize(defaultSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(defaultSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int contentWidth = w - getPaddingLeft() - getPaddingRight();
        int contentHeight = h - getPaddingTop() - getPaddingBottom();
        // The stroke is centred on the path, so subtracting its width keeps it inside the box. At
        // density 2 the box is 80px and the bar 6px, so the path diameter is 74px and the outer
        // edge of the stroke is 80px.
        float diameter = Math.min(Math.min(contentWidth, contentHeight), defaultSize) - barWidth;
        float cx = getPaddingLeft() + contentWidth / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;
        circleBounds.set(cx - diameter / 2f, cy - diameter / 2f, cx + diameter / 2f, cy + diameter / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // One turn per second, taken from the clock rather than the frame count: at uptime 1250 ms
        // the angle is 90 degrees. The -90 below starts the arc at 12 o'clock when the angle is 0.
        float start = (SystemClock.uptimeMillis() % 1000L) / 1000f * DEGREES_PER_SECOND;
        canvas.drawArc(circleBounds, 0, 360, false, rimPaint);
        canvas.drawArc(circleBounds, start - 90, ARC_SWEEP, false, barPaint);
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            invalidate();
        }
    }
}

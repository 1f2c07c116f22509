/*
 * Draws a translucent round button holding a white play triangle or two pause bars; play and pause
 * only flip the playing flag and invalidate, and onDraw picks the icon from that flag.
 */
package com.talbetor.mofangim.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round play/pause control: a triangle while paused, two bars while playing.
 */
public class PlayButton extends View {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path triangle = new Path();
    private final float density;
    private boolean playing;

    public PlayButton(Context context) {
        this(context, null);
    }

    public PlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        circlePaint.setColor(0x66000000);
        iconPaint.setColor(Color.WHITE);
        setClickable(true);
    }

    /**
     * Shows the pause bars.
     */
    public void play() {
        playing = true;
        invalidate();
    }

    /**
     * Shows the play triangle.
     */
    public void pause() {
        playing = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Prefers 56dp square, but resolveSize lets an exact or smaller size from the parent win.
        int size = (int) (56 * density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is half the smaller side, capped at 28dp, so a larger view keeps a 56dp
        // circle in its middle.
        float radius = Math.min(Math.min(cx, cy), 28 * density);
        canvas.drawCircle(cx, cy, radius, circlePaint);
        // All icon sizes scale from a third of the radius; at density 3 the radius is 84px and the
        // unit 28px.
        float unit = radius / 3;
        if (playing) {
            // Two bars 0.6 unit wide span cx - unit to cx + unit, leaving a 0.8 unit gap between
            // them.
            float barWidth = unit * 0.6f;
            canvas.drawRect(cx - unit, cy - unit, cx - unit + barWidth, cy + unit, iconPaint);
            canvas.drawRect(cx + unit - barWidth, cy - unit, cx + unit, cy + unit, iconPaint);
        } else {
            // The same Path is reused on every draw, so it must be cleared or the old triangle
            // would stay in it.
            triangle.reset();
            // The tip reaches 1.3 units right while the base sits 0.8 units left, which puts the
            // triangle's centroid only 0.1 unit left of cx.
            triangle.moveTo(cx - unit * 0.8f, cy - unit * 1.2f);
            triangle.lineTo(cx + unit * 1.3f, cy);
            triangle.lineTo(cx - unit * 0.8f, cy + unit * 1.2f);
            triangle.close();
            canvas.drawPath(triangle, iconPaint);
        }
    }
}

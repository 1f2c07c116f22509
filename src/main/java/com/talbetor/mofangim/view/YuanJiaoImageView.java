/*
 * An image view that clips its onDraw output to a rounded rectangle, rebuilt in onSizeChanged to
 * match the view's size.
 */
package com.talbetor.mofangim.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view drawn with rounded corners (8dp).
 */
public class YuanJiaoImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final float radius;

    public YuanJiaoImageView(Context context) {
        this(context, null);
    }

    public YuanJiaoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        bounds.set(0, 0, w, h);
        // Built here, so the clip follows each new size without allocating during draw.
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clipPath);
        // Only the image is clipped; the background is drawn by View.draw before onDraw and keeps
        // square corners.
        super.onDraw(canvas);
        // Restoring to the saved count removes the clip for anything drawn after onDraw.
        canvas.restoreToCount(save);
    }
}

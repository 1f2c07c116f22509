/* Stand-in for ShapeView (not served here): builds a view's shape background (solid colour, corner radius, stroke). */
package com.hjq.shape.builder;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Collects the look of a view's background and applies it with {@link #intoBackground()} as a
 * rectangle GradientDrawable. The solid colour starts as the view's plain colour background, if
 * it has one, and transparent otherwise. A stroke colour set without a stroke width is drawn
 * 1dp wide.
 */
public class ShapeDrawableBuilder {

    private final View mView;
    private int mSolidColor = Color.TRANSPARENT;
    private float mRadius;
    private Integer mStrokeColor;
    private int mStrokeWidth;

    public ShapeDrawableBuilder(View view) {
        mView = view;
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            mSolidColor = ((ColorDrawable) background).getColor();
        }
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    /** Builds the shape from the current settings. */
    public Drawable buildBackgroundDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(mSolidColor);
        drawable.setCornerRadius(mRadius);
        if (mStrokeColor != null) {
            int width = mStrokeWidth > 0 ? mStrokeWidth
                    : Math.max(1, Math.round(mView.getResources().getDisplayMetrics().density));
            drawable.setStroke(width, mStrokeColor);
        }
        return drawable;
    }

    /** Sets the built shape as the view's background. */
    public void intoBackground() {
        mView.setBackground(buildBackgroundDrawable());
    }
}

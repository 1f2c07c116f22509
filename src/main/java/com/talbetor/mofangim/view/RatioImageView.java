/*
 * Image view that, when given a nonzero ratio, forces its height to the measured width divided by
 * that ratio, and darkens its drawable while pressed. The ratio comes either from the first
 * attribute of the RatioImageView styleable in the two-argument constructor or from setRatio, and
 * onMeasure reads it on every measure pass.
 */
package com.talbetor.mofangim.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.talbetor.mofangim.R;

public class RatioImageView extends ShapeableImageView {

    /**
     * Width-to-height ratio; 0 turns off the forced height and leaves the parent's height spec as
     * it is.
     */
    private float mRatio = 0f;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);

        // Index 0 is the first attribute declared in the RatioImageView styleable; if the
        // attribute is absent the ratio stays 0.
        mRatio = typedArray.getFloat(0,0f);

        typedArray.recycle();
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The value is only read in onMeasure, so a new ratio shows after the next layout pass.
     */
    public void setRatio(float ratio) {
        mRatio = ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        // Example: a width of 1080 and a ratio of 1.5 give an exact height of 720; the width
        // spec's size is used whatever its mode.
        if (mRatio != 0) {
            //noinspection SuspiciousNameCombination
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (parentWidth/mRatio), View.MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://是否设置变灰
                Drawable drawableDow = getDrawable();
                if (drawableDow != null) {
                    // mutate keeps the gray filter on this view's drawable rather than on state
                    // shared with other users of the same drawable.
                    Drawable imgdraw = drawableDow.mutate();
                    imgdraw.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Drawable drawableUp = getDrawable();
                if (drawableUp != null) {
                    Drawable imgdraw = drawableUp.mutate();
                    imgdraw.clearColorFilter();
                }
                break;
        }
        // Delegating to the superclass keeps normal click handling after the tint change.
        return super.onTouchEvent(event);
    }
}

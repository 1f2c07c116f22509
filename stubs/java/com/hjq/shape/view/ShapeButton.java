/* Stand-in for ShapeView (not served here): a button whose background and text colour are set through builders. */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.builder.TextColorBuilder;

/**
 * A button with a shape background ({@link #getShapeDrawableBuilder()}) and a text colour
 * ({@link #getTextColorBuilder()}) that are changed by code.
 */
public class ShapeButton extends AppCompatButton {

    private ShapeDrawableBuilder mShapeDrawableBuilder;
    private TextColorBuilder mTextColorBuilder;

    public ShapeButton(Context context) {
        super(context);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        if (mShapeDrawableBuilder == null) {
            mShapeDrawableBuilder = new ShapeDrawableBuilder(this);
        }
        return mShapeDrawableBuilder;
    }

    public TextColorBuilder getTextColorBuilder() {
        if (mTextColorBuilder == null) {
            mTextColorBuilder = new TextColorBuilder(this);
        }
        return mTextColorBuilder;
    }
}

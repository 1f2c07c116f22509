/* Stand-in for ShapeView (not served here): sets the text colour of a shape text view. */
package com.hjq.shape.builder;

import android.widget.TextView;

/**
 * Collects a text colour and applies it to the TextView with {@link #intoTextColor()}. Until a
 * colour is set, it holds the view's current text colour.
 */
public class TextColorBuilder {

    private final TextView mTextView;
    private int mTextColor;

    public TextColorBuilder(TextView textView) {
        mTextView = textView;
        mTextColor = textView.getCurrentTextColor();
    }

    public TextColorBuilder setTextColor(int color) {
        mTextColor = color;
        return this;
    }

    /** Sets the collected colour as the view's text colour. */
    public void intoTextColor() {
        mTextView.setTextColor(mTextColor);
    }
}

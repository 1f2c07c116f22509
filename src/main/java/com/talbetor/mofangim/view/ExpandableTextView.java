/*
 * Collapsible text view. buildText measures the text with StaticLayout at the width from initWidth
 * or from the view. It then returns either the plain text, the full text with a tappable close
 * suffix, or a shortened prefix with an ellipsis and a tappable open suffix. Both suffixes are
 * ClickableSpans that call toggle, which flips expanded, rebuilds the text and, when animation is
 * on, animates the layout height from the old measured height to the new one. setOriginalText
 * resets to folded, so initWidth, setMaxLines and the other setters have to be called before it to
 * shape the first result.
 */
package com.talbetor.mofangim.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that is cut to a number of lines with a trailing "...展开"; tapping it shows the whole text
 * followed by "收起", which folds it again. The cut is measured against the width given to
 * initWidth, so it can be done before the view is laid out (e.g. while binding a list row).
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final String ELLIPSIS = "...";
    private static final String OPEN_SUFFIX = "展开";
    private static final String CLOSE_SUFFIX = " 收起";

    private CharSequence originalText;
    private int initWidth;
    private int collapsedLines;
    private boolean hasAnimation;
    private boolean closeInNewLine;
    private int openSuffixColor = Color.parseColor("#FF2F7CF6");
    private int closeSuffixColor = Color.parseColor("#FF2F7CF6");
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Needed so that taps on the ClickableSpan suffixes reach their onClick.
        setMovementMethod(LinkMovementMethod.getInstance());
        // Keeps a highlight box from flashing behind a suffix when it is pressed.
        setHighlightColor(Color.TRANSPARENT);
        // Only the suffix reacts to taps; touches elsewhere still reach the row underneath.
        setFocusable(false);
        setClickable(false);
        setLongClickable(false);
    }

    /**
     * Width in px the text is laid out in, padding included.
     */
    public void initWidth(int width) {
        initWidth = width;
    }

    /**
     * Number of lines shown while folded. The view itself never limits its lines.
     */
    @Override
    public void setMaxLines(int maxLines) {
        collapsedLines = maxLines;
    }

    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    /**
     * Whether "收起" starts on a line of its own below the expanded text.
     */
    public void setCloseInNewLine(boolean closeInNewLine) {
        this.closeInNewLine = closeInNewLine;
    }

    public void setOpenSuffixColor(int openSuffixColor) {
        this.openSuffixColor = openSuffixColor;
    }

    public void setCloseSuffixColor(int closeSuffixColor) {
        this.closeSuffixColor = closeSuffixColor;
    }

    /**
     * Sets the text, folded.
     */
    public void setOriginalText(CharSequence text) {
        originalText = text == null ? "" : text;
        expanded = false;
        setText(buildText());
    }

    private CharSequence buildText() {
        // initWidth takes priority because getWidth is 0 before layout; initWidth includes
        // padding, so the padding is taken off here.
        int width = (initWidth > 0 ? initWidth : getWidth()) - getPaddingLeft() - getPaddingRight();
        // Text that fits in collapsedLines, an unknown width, or a line limit of 0 or less all get
        // the plain text with no suffix, whether folded or not.
        if (width <= 0 || collapsedLines <= 0 || makeLayout(originalText, width).getLineCount() <= collapsedLines) {
            return originalText;
        }
        if (expanded) {
            SpannableStringBuilder builder = new SpannableStringBuilder(originalText);
            if (closeInNewLine) {
                builder.append("\n");
            }
            appendSuffix(builder, CLOSE_SUFFIX, closeSuffixColor);
            return builder;
        }
        Layout full = makeLayout(originalText, width);
        // The cut point is the end of the last allowed line; for 2 lines, that is the end of line
        // index 1.
        int end = full.getLineEnd(collapsedLines - 1);
        SpannableStringBuilder folded;
        // Drops one character per round until the text, ellipsis and suffix fit in collapsedLines,
        // and stops once end reaches 0.
        do {
            folded = new SpannableStringBuilder(trimEnd(originalText.subSequence(0, end)));
            folded.append(ELLIPSIS);
            appendSuffix(folded, OPEN_SUFFIX, openSuffixColor);
            end--;
        } while (end > 0 && makeLayout(folded, width).getLineCount() > collapsedLines);
        return folded;
    }

    private void appendSuffix(SpannableStringBuilder builder, String suffix, int color) {
        int start = builder.length();
        builder.append(suffix);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                toggle();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void toggle() {
        expanded = !expanded;
        // The old height is read before the text changes, because it is the start of the
        // animation.
        int startHeight = getHeight();
        setText(buildText());
        if (!hasAnimation || getWidth() <= 0) {
            return;
        }
        // Measures at the current width with unlimited height to find the height of the new text.
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int endHeight = getMeasuredHeight();
        ViewGroup.LayoutParams params = getLayoutParams();
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            // The last frame restores WRAP_CONTENT so that later text changes resize the view
            // instead of keeping a fixed height.
            params.height = a.getAnimatedFraction() < 1f ? (int) a.getAnimatedValue() : ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(params);
        });
        animator.start();
    }

    /**
     * Uses the view's paint, line spacing and font padding so the line count matches what the view
     * draws.
     */
    private StaticLayout makeLayout(CharSequence text, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
    }

    /**
     * Strips trailing whitespace, such as a newline at the cut, so the ellipsis stays on the last
     * line instead of starting a new one.
     */
    private static CharSequence trimEnd(CharSequence text) {
        int end = text.length();
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(0, end);
    }
}

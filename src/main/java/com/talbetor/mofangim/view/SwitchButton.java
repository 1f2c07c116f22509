/*
 * A switch whose checked flag changes through setChecked, either from code or from performClick on
 * a tap, while its drawing follows progress rather than the flag. animateThumb moves progress
 * toward 0 or 1 over 200 ms, or jumps there when the view is not attached, and every step redraws.
 * onDraw blends the track colour and places the thumb from that value. The listener is called
 * right after the flag changes, before the animation ends.
 */
package com.talbetor.mofangim.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talbetor.mofangim.R;

/**
 * An on/off switch drawn as a rounded track with a round thumb. A tap toggles it while enabled.
 * When the view is wider or taller than the switch, the switch sits at the end, centred
 * vertically.
 */
public class SwitchButton extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    /**
     * Preferred switch size in dp, before padding.
     */
    private static final int WIDTH_DP = 50;
    private static final int HEIGHT_DP = 30;
    private static final int OFF_COLOR = 0xFFE5E5E5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private final float density;
    private final int onColor;
    private boolean checked;
    /** Thumb position, 0 at the off end and 1 at the on end. */
    private float progress;
    private ValueAnimator animator;
    private OnCheckedChangeListener onCheckedChangeListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        onColor = ContextCompat.getColor(context, R.color.theme);
        setClickable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Sets the state and tells the listener when it changes.
     */
    public void setChecked(boolean checked) {
        setChecked(checked, true);
    }

    /**
     * Sets the state; the listener hears of a change only when notify is true, so a state synced
     * from elsewhere does not look like a user action.
     */
    public void setChecked(boolean checked, boolean notify) {
        // Setting the same state does nothing: no animation and no callback, so repeated syncs
        // stay quiet.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        animateThumb();
        if (notify && onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    @Override
    public boolean performClick() {
        // Toggles before super, so the checked-change listener fires before any OnClickListener; a
        // touch reaches performClick only while the view is enabled.
        setChecked(!checked, true);
        return super.performClick();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Redraws so the dimmed alpha in onDraw follows the new state.
        invalidate();
    }

    private void animateThumb() {
        if (animator != null) {
            // A running animation is cancelled so two animators do not both write progress; the
            // new one starts from wherever the thumb is, so a quick second tap reverses smoothly.
            animator.cancel();
        }
        float target = checked ? 1f : 0f;
        // A detached view gets no animation frames, so the thumb jumps straight to its end.
        if (!isAttachedToWindow()) {
            progress = target;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Padding is added to the 50 x 30dp size, so padding grows the view while the switch keeps
        // its size.
        int width = resolveSize((int) (WIDTH_DP * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (HEIGHT_DP * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float availableW = getWidth() - getPaddingLeft() - getPaddingRight();
        float availableH = getHeight() - getPaddingTop() - getPaddingBottom();
        // The switch shrinks to fit a smaller view but never grows past 50 x 30dp.
        float h = Math.min(HEIGHT_DP * density, availableH);
        float w = Math.min(WIDTH_DP * density, availableW);
        if (w <= 0 || h <= 0) {
            return;
        }
        float right = getWidth() - getPaddingRight();
        // Right-aligned and vertically centred: with 100px of height and a 60px switch, top is
        // paddingTop + 20.
        float top = getPaddingTop() + (availableH - h) / 2;
        track.set(right - w, top, right, top + h);
        float radius = h / 2;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blend(OFF_COLOR, onColor, progress));
        // setColor also replaces the alpha, so this must come after it; a disabled track draws at
        // half opacity.
        paint.setAlpha(isEnabled() ? 255 : 128);
        canvas.drawRoundRect(track, radius, radius, paint);

        float inset = 2 * density;
        float thumbRadius = radius - inset;
        // The thumb centre travels from track.left + radius to track.right - radius. At density 2
        // the track is 100 x 60px with radius 30, so cx runs from left + 30 to left + 70 and sits
        // at left + 50 at progress 0.5. The thumb radius of 26px leaves a 2dp rim.
        float cx = track.left + radius + (w - 2 * radius) * progress;
        paint.setColor(Color.WHITE);
        paint.setAlpha(isEnabled() ? 255 : 200);
        canvas.drawCircle(cx, track.centerY(), thumbRadius, paint);
    }

    private static int blend(int from, int to, float fraction) {
        // Each channel moves linearly from "from" to "to" and truncates; a red of 229 going to 0
        // at fraction 0.5 gives 114.
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction);
        return Color.argb(a, r, g, b);
    }
}

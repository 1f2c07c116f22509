package com.talbetor.mofangim.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talbetor.mofangim.R;

/**
 * A coloured divider of the given size between the items of a linear list (not after the last
 * one). For a vertical list the line is inset by startMargin on the left and endMargin on the
 * right; for a horizontal list by the same amounts at the top and bottom.
 */
public class RecyclerSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int size;
    private final int startMargin;
    private final int endMargin;
    private final Paint paint = new Paint();

    /**
     * A 1px light grey line with no insets.
     */
    public RecyclerSpacingItemDecoration(Context context, int orientation) {
        this(context, orientation, 1, 0, 0, ContextCompat.getColor(context, R.color.gray3));
    }

    public RecyclerSpacingItemDecoration(Context context, int orientation, int size, int startMargin, int endMargin, int color) {
        this.orientation = orientation;
        this.size = size;
        this.startMargin = startMargin;
        this.endMargin = endMargin;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == RecyclerView.VERTICAL) {
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(parent.getPaddingLeft() + startMargin, top,
                        parent.getWidth() - parent.getPaddingRight() - endMargin, top + size, paint);
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop() + startMargin,
                        left + size, parent.getHeight() - parent.getPaddingBottom() - endMargin, paint);
            }
        }
    }

    private static boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        return position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1;
    }
}

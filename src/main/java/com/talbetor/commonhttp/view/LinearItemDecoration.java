/*
 * Reserves a gap below every row except the last and paints a filled rectangle of the chosen color
 * into it. height converts dp to pixels using the density captured in the constructor.
 * getItemOffsets makes the space and onDraw fills it, and both skip the last adapter position.
 */
package com.talbetor.commonhttp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A full-width divider line between the rows of a vertical list, set up in a chain:
 * new LinearItemDecoration(context).height(1).color(c). The height is in dp.
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {
    private final float density;
    private final Paint paint = new Paint();
    /**
     * In pixels, not dp; 0 until height is called, so by default no gap is reserved and nothing is
     * drawn.
     */
    private int height;

    public LinearItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Line thickness in dp; a positive value never rounds below 1px.
     */
    public LinearItemDecoration height(float dp) {
        // For example, at density 2.75, 1dp rounds to 3px, and 0.1dp rounds to 0 and is raised to
        // 1px; 0 or a negative value gives no line.
        height = dp > 0 ? Math.max(1, Math.round(dp * density)) : 0;
        return this;
    }

    public LinearItemDecoration color(int color) {
        paint.setColor(color);
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed has NO_POSITION, so it keeps its gap rather than being taken for
        // the last row.
        boolean last = position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : height);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (height <= 0) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Follows the same rule as the offsets, so no line is drawn under the last row.
            if (position == state.getItemCount() - 1) {
                continue;
            }
            // Adding translationY keeps the line attached to its row while the row animates.
            int top = child.getBottom() + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}

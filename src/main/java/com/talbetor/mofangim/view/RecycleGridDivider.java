/*
 * Item decoration that spaces the items of a GridLayoutManager grid by setting per-item offsets
 * from the adapter position. Each row after the first gets space above it, and horizontal gaps are
 * split in half between neighbours, so interior gaps equal space while the outer edges get none.
 * The paint is prepared from space and color, but onDraw only delegates to the superclass, so the
 * spacing comes purely from offsets.
 */
package com.talbetor.mofangim.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleGridDivider extends RecyclerView.ItemDecoration {
    private Paint mPaint;
    private int space;
    private int color;

    public RecycleGridDivider() {
        // Defaults to a one-pixel space and color 0; with a space of 1, halfSpace rounds down to
        // 0.
        this(1);
    }

    public RecycleGridDivider(int space) {
        this(space, 0);
    }

    public RecycleGridDivider(int space, int color) {
        this.space = space;
        this.color = color;
        initPaint();
    }

    private void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The cast requires the RecyclerView to use a GridLayoutManager.
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        int childCount = parent.getChildCount();
        int spanCount = manager.getSpanCount();
        int halfSpace = space / 2;
        int i = parent.getChildAdapterPosition(view);
            // Positions below spanCount are treated as the first row and get no top offset.
            // Example: with space 10 and spanCount 3, position 4 is in column 1 and not in the top
            // row, so its offsets are left 5, top 10, right 5, bottom 0.
            if (i < spanCount) { // 顶部
                int column = i % spanCount;
                if (column == 0) { // 左
                    outRect.set(0, 0, halfSpace, 0);
                } else if (column == spanCount - 1) { // 右
                    outRect.set(halfSpace, 0, 0, 0);
                } else { // 中间
                    outRect.set(halfSpace, 0, halfSpace, 0);
                }
            } else { // 非顶部
                int column = i % spanCount;
                if (column == 0) { // 左
                    outRect.set(0, space, halfSpace, 0);
                } else if (column == spanCount - 1) { // 右
                    outRect.set(halfSpace, space, 0, 0);
                } else { // 中间
                    outRect.set(halfSpace, space, halfSpace, 0);
                }
            }

    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}

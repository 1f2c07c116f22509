/*
 * Lays out a list of image URLs as square cells. setUrlList rebuilds one child per shown image,
 * each loaded by Glide. onMeasure sizes every cell with cellSize and stacks rows using columns,
 * and onLayout places child i at column i % columns and row i / columns. Both passes read the
 * child count, so the grid shape follows how many cells setUrlList made, not the full URL count.
 * The full list in urls stays behind the cells, so a tap opens the viewer over every image, hidden
 * ones included.
 */
package com.talbetor.mofangim.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talbetor.mofangim.R;
import com.talbetor.commonhttp.utils.ImageUtils;
import com.talbetor.mofangim.view.dialog.BannerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Image grid of a moment: one image is shown large, four as 2 x 2, any other count in rows of
 * three. Unless setIsShowAll(true), at most nine are shown and the ninth carries "+N" for the
 * rest. Tapping an image opens the full-screen viewer at that image.
 */
public class NineGridTestLayout extends ViewGroup {
    /**
     * Cap on cells when showAll is false; with 12 URLs, nine cells are made and the ninth shows
     * "+3".
     */
    private static final int MAX_SHOWN = 9;

    /**
     * Holds every URL given, not only the shown ones; createCell indexes into it and openViewer
     * hands a copy of all of it to the viewer.
     */
    private final List<String> urls = new ArrayList<>();
    /**
     * Gap in pixels, 4dp scaled by density, used both between columns and between rows; at density
     * 2 it is 8px.
     */
    private final int gap;
    private boolean showAll;

    public NineGridTestLayout(Context context) {
        this(context, null);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Takes effect at the next setUrlList.
     */
    public void setIsShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public void setUrlList(List<String> urlList) {
        urls.clear();
        if (urlList != null) {
            urls.addAll(urlList);
        }
        removeAllViews();
        // With showAll, every URL gets a cell and none is hidden, so no "+N" cell appears.
        int shown = showAll ? urls.size() : Math.min(MAX_SHOWN, urls.size());
        for (int i = 0; i < shown; i++) {
            addView(createCell(i, shown));
        }
        // A new cell count can change the row count, so the height must be measured again.
        requestLayout();
    }

    private View createCell(int index, int shown) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(0xFFEEEEEE);
        Glide.with(getContext()).load(urls.get(index)).centerCrop().into(imageView);
        View cell = imageView;
        // Only the last shown cell of a truncated list gets the overlay; hidden is 0 whenever
        // showAll is set or at most nine URLs are given.
        int hidden = urls.size() - shown;
        if (hidden > 0 && index == shown - 1) {
            FrameLayout frame = new FrameLayout(getContext());
            // In that case the frame, not the image, is returned and gets the click listener; the
            // image and the dimmed count label both fill it.
            frame.addView(imageView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            TextView more = new TextView(getContext());
            more.setBackgroundColor(0x66000000);
            more.setTextColor(Color.WHITE);
            more.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            more.setGravity(Gravity.CENTER);
            more.setText("+" + hidden);
            frame.addView(more, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            cell = frame;
        }
        // index is the cell's position in urls, so the viewer opens on the tapped image; tapping
        // the "+N" cell opens at the ninth image.
        cell.setOnClickListener(v -> openViewer(index));
        return cell;
    }

    private void openViewer(int index) {
        Context context = getContext();
        // A copy of the list is passed, so a later setUrlList, which clears urls, does not change
        // the list the open viewer holds.
        BannerDialog dialog = new BannerDialog(context, R.style.DialogStyle, new ArrayList<>(urls), index, false);
        dialog.setClicklistener(new BannerDialog.ClickListenerInterface() {
            @Override
            public void doConfirm(String url) {
                // The viewer's confirm reports a URL; Glide decodes that URL to a Bitmap and hands
                // it to ImageUtils.saveImage once ready.
                Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ImageUtils.saveImage(context, resource);
                    }

                    // The bitmap is not kept after onResourceReady, so there is nothing to release
                    // here.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }

            @Override
            public void doCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * One image gets a single column and four get 2 x 2; every other count uses three, e.g. 5
     * cells make rows of 3 and 2.
     */
    private int columns(int count) {
        if (count == 1) {
            return 1;
        }
        return count == 4 ? 2 : 3;
    }

    /**
     * One image takes two thirds of the width. Otherwise three cells and two gaps fill the width,
     * also in the 2 x 2 case, which leaves a third of each row empty. Example: 300px wide with an
     * 8px gap gives (300 - 16) / 3 = 94px cells.
     */
    private int cellSize(int width, int count) {
        if (count == 1) {
            return width * 2 / 3;
        }
        return (width - gap * 2) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        // With no cells the height is 0, padding included, so an empty grid takes no space.
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int available = width - getPaddingLeft() - getPaddingRight();
        int size = cellSize(available, count);
        int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Ceiling division: 7 cells in 3 columns make (7 + 2) / 3 = 3 rows, and with 94px cells
        // and 8px gaps the height is 3 * 94 + 2 * 8 = 298px plus padding.
        int rows = (count + columns(count) - 1) / columns(count);
        int height = rows * size + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int columns = columns(count);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Every child was measured with the same exact size, so its measured width serves both
            // as its side and as the step between cells.
            int size = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % columns) * (size + gap);
            int top = getPaddingTop() + (i / columns) * (size + gap);
            child.layout(left, top, left + size, top + size);
        }
    }
}

/* Stand-in for SmartRefreshLayout 1.1.x (not served here): the material header, a round refresh spinner. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The round material spinner shown while pulling and refreshing. It holds the spinner's colours
 * and size, which the layout applies to its SwipeRefreshLayout spinner.
 */
public class MaterialHeader implements RefreshHeader {

    private int[] mColors;
    private int mSize = SwipeRefreshLayout.DEFAULT;

    /** The context is not kept: the header only describes the spinner. */
    public MaterialHeader(Context context) {
    }

    /** The spinner's colours, used in turn while it spins. */
    public MaterialHeader setColorSchemeColors(int... colors) {
        mColors = colors == null ? null : colors.clone();
        return this;
    }

    /** SwipeRefreshLayout.LARGE gives the large spinner; any other value gives the default size. */
    public MaterialHeader setSize(int size) {
        mSize = size;
        return this;
    }

    @Override
    public void styleSpinner(SwipeRefreshLayout spinner) {
        if (mColors != null && mColors.length > 0) {
            spinner.setColorSchemeColors(mColors);
        }
        spinner.setSize(mSize == SwipeRefreshLayout.LARGE ? SwipeRefreshLayout.LARGE : SwipeRefreshLayout.DEFAULT);
    }
}

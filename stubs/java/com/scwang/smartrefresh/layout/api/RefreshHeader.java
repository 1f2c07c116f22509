/* Stand-in for SmartRefreshLayout 1.1.x (not served here): the header a DefaultRefreshHeaderCreator returns. */
package com.scwang.smartrefresh.layout.api;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A refresh header. The layout pulls to refresh with a SwipeRefreshLayout spinner, so a header
 * is the style of that spinner.
 */
public interface RefreshHeader {

    /** Applies this header's look to the spinner of a layout. */
    void styleSpinner(SwipeRefreshLayout spinner);
}

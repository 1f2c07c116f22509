/* Stand-in for SmartRefreshLayout 1.1.x (not served here): the footer a DefaultRefreshFooterCreator returns. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * A load-more footer: a view the layout shows at its bottom while loading more, and while the
 * content is at its end with no more data to load.
 */
public interface RefreshFooter {

    /** The view the layout shows. */
    View getView();

    /** Loading more has started. */
    void onLoading();

    /** Loading more has ended; returns how long, in milliseconds, the footer stays shown afterwards. */
    int onFinish(boolean success);

    /** Enters or leaves the state where there is no more data to load. */
    void setNoMoreData(boolean noMoreData);
}

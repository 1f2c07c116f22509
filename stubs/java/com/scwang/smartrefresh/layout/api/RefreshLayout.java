/* Stand-in for SmartRefreshLayout 1.1.x (not served here): the RefreshLayout interface that listeners and creators receive. */
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as seen by its listeners and by the default header and footer creators.
 */
public interface RefreshLayout {

    /** Makes the content move down with the refresh spinner while it is pulled or refreshing. */
    RefreshLayout setEnableHeaderTranslationContent(boolean enabled);

    /** Limits how far the content follows the spinner, as a multiple of the spinner's rest offset. */
    RefreshLayout setHeaderMaxDragRate(float rate);

    /** Shows the content's own over-scroll effect when it is dragged past its ends (true), or never (false). */
    RefreshLayout setEnableOverScrollDrag(boolean enabled);

    /** Whether a pull up on content that does not fill the layout starts loading more. */
    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    /** Stops the refresh spinner. */
    RefreshLayout finishRefresh();

    /** Ends the current load-more. */
    RefreshLayout finishLoadMore();
}

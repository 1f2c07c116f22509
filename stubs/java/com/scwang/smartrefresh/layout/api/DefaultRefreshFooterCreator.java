/* Stand-in for SmartRefreshLayout 1.1.x (not served here): factory for the default footer of every layout. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * Builds the footer of each new SmartRefreshLayout; it may also configure the layout.
 */
public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}

/* Stand-in for SmartRefreshLayout 1.1.x (not served here): factory for the default header of every layout. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * Builds the header of each new SmartRefreshLayout; it may also configure the layout.
 */
public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}

package com.talbetor.mofangim.activity

import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Reloads the list from its first page: shows the refresh spinner and calls the refresh listener,
 * as a pull down would.
 */
fun SmartRefreshLayout.deepRefresh() {
    autoRefresh()
}

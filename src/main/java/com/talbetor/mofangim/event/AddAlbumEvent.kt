/*
 * Signals an album list action such as refresh or load-more, with an optional page type and search
 * keyword; the secondary constructors set any field they omit to null.
 */
package com.talbetor.mofangim.event

import com.talbetor.mofangim.adapter.AlbumHomepageStateAdapter

class AddAlbumEvent(
    val type: Type,
    val pageType: AlbumHomepageStateAdapter.Type? = null,
    val keyword: String? = null
) {
    constructor(type: Type) : this(type, null, null)
    constructor(type: Type, keyword: String?) : this(type, null, keyword)

    enum class Type {
        // 刷新
        REFRESH,

        // 加载更多
        LOAD_MORE,

        // 结束刷新
        FINISH_REFRESH,

        // 结束加载更多
        FINISH_LOAD_MORE,

        // 结束加载更多没有数据
        FINISH_LOAD_MORE_WITH_NO_MORE_DATA,
    }
}

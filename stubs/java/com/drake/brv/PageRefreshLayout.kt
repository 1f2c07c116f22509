/* Stand-in for BRV (not served here): pull-to-refresh with page counting and load-more at the end of a RecyclerView. */
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * index is the page being loaded: 1 on refresh, and each addData moves it to the next page.
 * addData on page 1 replaces the list's models, on later pages appends them. Load-more runs when
 * the list is scrolled to its end while more pages remain.
 *
 * The RecyclerView is the first one inside this layout or, failing that, the first one beside it
 * in the same parent.
 */
open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    var index: Int = START_INDEX

    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null
    private var loadMoreBlock: (PageRefreshLayout.() -> Unit)? = null
    private var loadMoreEnabled = true
    private var hasMorePages = true
    private var loading = false
    private var recyclerView: RecyclerView? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            loadMoreIfAtEnd(recyclerView)
        }
    }

    init {
        setOnRefreshListener { startRefresh() }
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        refreshBlock = block
        return this
    }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        loadMoreBlock = block
        return this
    }

    fun setEnableLoadMore(enabled: Boolean) {
        loadMoreEnabled = enabled
    }

    /** Shows the refresh spinner and runs onRefresh for page 1 once the view is attached. */
    fun refreshing() {
        isRefreshing = true
        post { startRefresh() }
    }

    /** Runs onRefresh for page 1 without showing the spinner. */
    fun refresh() {
        post { startRefresh() }
    }

    /**
     * Shows a loaded page; hasMore tells whether another page can be loaded. Ends the refresh or
     * load-more in progress.
     */
    fun addData(data: List<Any?>?, hasMore: () -> Boolean = { true }) {
        val adapter = findRecyclerView()?.adapter as? BindingAdapter
            ?: throw IllegalStateException("PageRefreshLayout needs a RecyclerView set up with a BindingAdapter")
        if (index == START_INDEX) adapter.models = data else adapter.addModels(data)
        hasMorePages = hasMore()
        index += 1
        finishLoading()
    }

    /** Ends the refresh or load-more in progress after a failed load; the same page can be loaded again. */
    fun showError() {
        finishLoading()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findRecyclerView()
    }

    private fun startRefresh() {
        index = START_INDEX
        hasMorePages = true
        val block = refreshBlock
        if (block == null) {
            finishLoading()
            return
        }
        loading = true
        block(this)
    }

    private fun finishLoading() {
        loading = false
        isRefreshing = false
    }

    private fun loadMoreIfAtEnd(rv: RecyclerView) {
        val block = loadMoreBlock ?: return
        if (!loadMoreEnabled || !hasMorePages || loading || isRefreshing || index == START_INDEX) return
        if ((rv.adapter?.itemCount ?: 0) == 0 || rv.canScrollVertically(1)) return
        loading = true
        block(this)
    }

    private fun findRecyclerView(): RecyclerView? {
        recyclerView?.let { return it }
        val found = findIn(this) ?: (parent as? ViewGroup)?.let { parent ->
            (0 until parent.childCount).asSequence()
                .map { parent.getChildAt(it) }
                .filter { it !== this }
                .mapNotNull { findIn(it) }
                .firstOrNull()
        }
        found?.addOnScrollListener(scrollListener)
        recyclerView = found
        return found
    }

    private fun findIn(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findIn(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    companion object {
        private const val START_INDEX = 1
    }
}

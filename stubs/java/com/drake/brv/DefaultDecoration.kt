/* Stand-in for BRV (not served here): even spacing between the items of a linear or grid RecyclerView. */
package com.drake.brv

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation

/**
 * Leaves a gap of the divider size between rows (HORIZONTAL) or columns (VERTICAL); nothing is
 * drawn in the gap. includeVisible adds the gap at the outer edges too, startVisible before the
 * first row only.
 */
class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    var orientation: DividerOrientation = DividerOrientation.HORIZONTAL

    var includeVisible: Boolean = false

    /**
     * The library's decoration has both startVisible and endVisible switches; here only the start
     * switch exists, so a gap after the last row comes only from includeVisible.
     */
    private var startEdge = false
    private var size = 1
    private var enabledBlock: (BindingAdapter.BindingViewHolder.() -> Boolean)? = null

    @JvmName("applyOrientation")
    fun setOrientation(orientation: DividerOrientation) {
        this.orientation = orientation
    }

    @JvmName("applyIncludeVisible")
    fun setIncludeVisible(includeVisible: Boolean) {
        this.includeVisible = includeVisible
    }

    fun setStartVisible(visible: Boolean) {
        startEdge = visible
    }

    /** Gap size, in pixels unless dp is true. */
    fun setDivider(width: Int, dp: Boolean = false) {
        size = if (dp) Math.round(width * context.resources.displayMetrics.density) else width
    }

    /** Items for which the block returns false get no gap. */
    fun onEnabled(block: BindingAdapter.BindingViewHolder.() -> Boolean) {
        enabledBlock = block
    }

    /**
     * Only offsets are set: this stub has no onDraw, setColor or setDrawable, unlike the library's
     * decoration, which paints its color or drawable into each gap.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, 0)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val holder = parent.getChildViewHolder(view)
        val enabled = enabledBlock
        if (enabled != null && holder is BindingAdapter.BindingViewHolder && !holder.enabled()) return

        val itemCount = parent.adapter?.itemCount ?: 0
        val spanCount: Int
        val spanIndex: Int
        val group: Int
        val lastGroup: Int
        val vertical: Boolean
        when (val lm = parent.layoutManager) {
            is GridLayoutManager -> {
                spanCount = lm.spanCount
                val lookup = lm.spanSizeLookup
                spanIndex = lookup.getSpanIndex(position, spanCount)
                group = lookup.getSpanGroupIndex(position, spanCount)
                lastGroup = lookup.getSpanGroupIndex(itemCount - 1, spanCount)
                vertical = lm.orientation == RecyclerView.VERTICAL
            }
            is LinearLayoutManager -> {
                spanCount = 1
                spanIndex = 0
                group = position
                lastGroup = itemCount - 1
                vertical = lm.orientation == RecyclerView.VERTICAL
            }
            else -> return
        }

        val alongRows = orientation == DividerOrientation.GRID ||
                (orientation == DividerOrientation.HORIZONTAL) == vertical
        val acrossColumns = orientation == DividerOrientation.GRID ||
                (orientation == DividerOrientation.VERTICAL) == vertical

        if (alongRows) {
            val before = if (group == 0 && (startEdge || includeVisible)) size else 0
            val after = if (group == lastGroup) (if (includeVisible) size else 0) else size
            if (vertical) {
                outRect.top = before
                outRect.bottom = after
            } else {
                outRect.left = before
                outRect.right = after
            }
        }
        if (acrossColumns && spanCount > 1 || acrossColumns && includeVisible) {
            // Each column gives up the same total, so all columns keep equal widths.
            val start: Int
            val end: Int
            if (includeVisible) {
                start = size - spanIndex * size / spanCount
                end = (spanIndex + 1) * size / spanCount
            } else {
                start = spanIndex * size / spanCount
                end = size - (spanIndex + 1) * size / spanCount
            }
            if (vertical) {
                outRect.left = start
                outRect.right = end
            } else {
                outRect.top = start
                outRect.bottom = end
            }
        }
    }
}

/*
 * Shows a dark rounded popup that lays out collection actions in a grid of up to five columns and
 * draws a small triangular pointer toward the view it was opened from. show stores the anchor and
 * a top limit, installs the pointer background and calls showAtLocation, which measures the
 * content and places the popup above the anchor when there is room, otherwise below it. The
 * pointer needs its own strip of space, so showAtLocation adds that padding on the side facing the
 * anchor and records it in the two offset fields so the next placement can remove it first.
 * Tapping an item runs its action, hides the popup and then notifies the empty-space listener.
 */
package com.talbetor.mofangim.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talbetor.mofangim.R
import com.talbetor.commonhttp.utils.DensityUtil

class CollectionPopMenu(private val context: Context) {

    /**
     * Refers to this same instance, so the inner adapter's click handler can hide the popup.
     */
    private val collectionPopMenu: CollectionPopMenu
    private val popupView: View
    private val popupWindow: PopupWindow
    private var mEmptySpaceClickListener: OnEmptySpaceClickListener? = null

    private val actionRecyclerView: RecyclerView
    private val actionGridLayoutManager: GridLayoutManager

    private val collectionPopMenuActionList: MutableList<CollectionPopMenuAction>
    /**
     * Pixel size of the pointer: its height and half its base width, and also the gap kept between
     * the popup and the anchor.
     */
    private var indicatorHeight: Int
    private var anchorView: View? = null
    /**
     * Screen y that the top of the popup must stay below for it to be placed above the anchor; set
     * by each call to show.
     */
    private var minY = 0
    /**
     * Padding added for the pointer at the last placement, so showAtLocation can subtract it
     * before measuring again; at most one of these two is non-zero at a time.
     */
    private var paddingTopOffset = 0
    private var paddingBottomOffset = 0

    private val menuAdapter: MenuAdapter

    private fun getCollectionPopMenuAction(position: Int): CollectionPopMenuAction {
        return collectionPopMenuActionList.get(position)
    }

    /**
     * Hides the grid when there are no actions, then places the popup again so its size matches
     * the new content.
     */
    private fun refreshLayout() {
        if(collectionPopMenuActionList.isNullOrEmpty()){
            actionRecyclerView.visibility = View.GONE
        }else{
            actionRecyclerView.visibility = View.VISIBLE
        }

        showAtLocation()
    }

    inner class MenuAdapter : RecyclerView.Adapter<MenuAdapter.MenuItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.chat_pop_menu_item_layout, parent, false)
            return MenuItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
            with(holder) {
                val action = getCollectionPopMenuAction(position)
                title.text = action.actionName
                title.setTextColor(Color.WHITE)
                icon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        context.resources,
                        action.actionIcon,
                        null
                    )
                )
                // The action runs first, then the popup is dismissed, then the empty-space
                // listener is told, so that listener always fires after any item tap.
                itemView.setOnClickListener {
                    action.actionClickListener?.onClick()
                    collectionPopMenu.hide()
                    mEmptySpaceClickListener?.onClick()
                }
            }
        }

        override fun getItemCount(): Int {
            return collectionPopMenuActionList.size
        }

        inner class MenuItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var title: TextView = itemView.findViewById(R.id.menu_title)
            var icon: ImageView = itemView.findViewById(R.id.menu_icon)
        }
    }

    init {
        collectionPopMenuActionList = mutableListOf<CollectionPopMenuAction>()
        this.collectionPopMenu = this
        this.popupView =
            LayoutInflater.from(context).inflate(R.layout.chat_pop_menu_layout, null)
        indicatorHeight =
            context.resources.getDimensionPixelOffset(R.dimen.chat_pop_menu_indicator_height)
        // Widens every side by SHADOW_WIDTH so the shadow painted by PopIndicatorDrawable, which
        // insets its shape by the same amount, stays inside the view.
        popupView.setPaddingRelative(
            popupView.paddingLeft + SHADOW_WIDTH,
            popupView.paddingTop + SHADOW_WIDTH,
            popupView.paddingRight + SHADOW_WIDTH,
            popupView.paddingBottom + SHADOW_WIDTH
        )
        actionRecyclerView = popupView.findViewById(R.id.chat_pop_menu_content_view)
        actionGridLayoutManager = GridLayoutManager(context, ACTION_COLUMN_NUM)
        actionRecyclerView.layoutManager = actionGridLayoutManager
        menuAdapter = MenuAdapter()
        actionRecyclerView.adapter = menuAdapter

        // The inflated layout is shared with another menu; these sections are hidden so only the
        // action grid shows.
        popupView.findViewById<RecyclerView>(R.id.recent_faces)
            .visibility = View.GONE
        popupView.findViewById<View>(R.id.divide_line).visibility = View.GONE
        popupView.findViewById<LinearLayout>(R.id.face_grid_ll).visibility = View.GONE

        // The window is created non-focusable and sized to its content, which showAtLocation
        // measures itself.
        popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        // A background drawable is set together with outside touch, so a tap outside the popup
        // dismisses it.
        popupWindow.setBackgroundDrawable(ColorDrawable())
        popupWindow.isTouchable = true
        popupWindow.animationStyle = R.style.ChatPopMenuAnimation
        popupWindow.isOutsideTouchable = true
    }

    fun setOnDismissListener(onDismissListener: PopupWindow.OnDismissListener?) {
        popupWindow.setOnDismissListener(onDismissListener)
    }

    fun show(anchorView: View, minY: Int) {
        this.anchorView = anchorView
        this.minY = minY
        // The background paint uses a shadow layer, and a software layer lets that shadow render
        // on the path it fills.
        popupView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        popupView.background =
            PopIndicatorDrawable(
                anchorView,
                indicatorHeight,
                RECT_RADIUS.toFloat(),
                Color.parseColor("#FF4C4C4C")
            )
        showAtLocation()
    }

    private fun showAtLocation() {
        // Removes the pointer padding left over from the previous placement and clears the record,
        // so repeated calls never add the padding twice.
        popupView.setPaddingRelative(
            popupView.paddingLeft,
            popupView.paddingTop - paddingTopOffset,
            popupView.paddingRight,
            popupView.paddingBottom - paddingBottomOffset
        )
        paddingTopOffset = 0
        paddingBottomOffset = 0
        // Measured with no size limits and without the new pointer padding, so height is the bare
        // content height.
        val measureSpec = View.MeasureSpec.makeMeasureSpec(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        popupView.measure(measureSpec, measureSpec)
        val width = popupView.measuredWidth
        val height = popupView.measuredHeight
        val anchorWidth = anchorView?.width?.toFloat() ?: 0f
        val anchorHeight = anchorView?.height?.toFloat() ?: 0f
        val anchorLocation = IntArray(2).apply {
            anchorView?.getLocationOnScreen(this)
        }

        val screenWidth = DensityUtil.getWith()
        val anchorX = anchorLocation[0]
        val anchorY = anchorLocation[1]
        val x: Int
        val y: Int
        // True when the anchor's centre lies in the left half of the screen, because anchorX * 2 +
        // anchorWidth <= screenWidth is the same as anchorX + anchorWidth / 2 <= screenWidth / 2.
        val hasAdequateSpace = (anchorX * 2 + anchorWidth) <= screenWidth
        // Left half: the popup is centred on the anchor and shifted left by the pointer size, e.g.
        // anchorX 100, anchorWidth 200, width 150, indicatorHeight 20 gives x = 100 - 20 + 25 =
        // 105. Right half: the popup's right edge lines up with the anchor's right edge, moved
        // right by indicatorHeight.
        x = if (hasAdequateSpace) {
            anchorX - indicatorHeight + ((anchorWidth - width) / 2).toInt()
        } else {
            (anchorX + anchorWidth - width).toInt() + indicatorHeight
        }
        val yTopSpace: Int = anchorY - height - indicatorHeight

        // For example anchorY 800, height 300, indicatorHeight 20 and minY 200 give yTopSpace 480,
        // which is above 200, so the popup goes above with y = 460 and the pointer strip at its
        // bottom.
        if (yTopSpace > minY) {
            paddingBottomOffset = indicatorHeight
            popupView.setPaddingRelative(
                popupView.paddingLeft,
                popupView.paddingTop,
                popupView.paddingRight,
                popupView.paddingBottom + paddingBottomOffset
            )
            y = yTopSpace - indicatorHeight
        } else {
            // No room above, so the popup goes just under the anchor and the pointer strip is
            // added at the top.
            paddingTopOffset = indicatorHeight
            popupView.setPaddingRelative(
                popupView.paddingLeft,
                popupView.paddingTop + paddingTopOffset,
                popupView.paddingRight,
                popupView.paddingBottom
            )
            y = (anchorY + anchorHeight + indicatorHeight).toInt()
        }

        if (popupWindow.isShowing) {
            // An open popup is moved in place; width and height of -1 keep its current size, and
            // the final true forces the update.
            popupWindow.update(x, y, -1, -1, true)
        } else {
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y)
        }
    }

    fun hide() {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    /**
     * Copies the given list into the menu's own list, so later changes to the caller's list do not
     * reach the grid; null is treated as empty.
     */
    fun setCollectionPopMenuActionList(actionList: List<CollectionPopMenuAction>?) {
        collectionPopMenuActionList.clear()
        collectionPopMenuActionList.addAll(actionList ?: emptyList())
        if (collectionPopMenuActionList.isNotEmpty()) {
            // Uses one column per action up to ACTION_COLUMN_NUM, e.g. 3 actions give 3 columns
            // and 7 give 5 columns over two rows; an empty list keeps the previous span count.
            actionGridLayoutManager.setSpanCount(minOf(collectionPopMenuActionList.size, ACTION_COLUMN_NUM))
        }
        this.menuAdapter.notifyDataSetChanged()
    }

    fun setEmptySpaceClickListener(emptySpaceClickListener: OnEmptySpaceClickListener?) {
        mEmptySpaceClickListener = emptySpaceClickListener
    }

    /**
     * Paints the popup's rounded body and the triangular pointer in one filled path with a grey
     * shadow, working out at each draw where the anchor is relative to the popup.
     */
    inner class PopIndicatorDrawable @JvmOverloads constructor(
        private val anchorView: View,
        private val indicatorHeight: Int,
        private val radius: Float,
        color: Int = Color.WHITE
    ) :
        Drawable() {
        private val paint: Paint = Paint()
        private val path: Path = Path()

        init {
            paint.setColor(color)
            paint.setStyle(Paint.Style.FILL)
            paint.setShadowLayer(
                10f,
                0f,
                0f,
                0xffaaaaaa.toInt()
            )
        }

        override fun draw(canvas: Canvas) {
            val bounds = bounds
            val surfaceWidth = bounds.width().toFloat()
            var surfaceHeight = bounds.height().toFloat()
            val anchorWidth = anchorView.width.toFloat()
            val anchorLocation = IntArray(2).apply {
                anchorView.getLocationOnScreen(this)
            }

            val anchorX = anchorLocation[0]
            val anchorY = anchorLocation[1]
            val popupMenuLocation = IntArray(2).apply {
                popupView.getLocationOnScreen(this)
            }
            val menuX = popupMenuLocation[0]
            val menuY = popupMenuLocation[1]

            val left = SHADOW_WIDTH
            val top = SHADOW_WIDTH
            val right = surfaceWidth - SHADOW_WIDTH
            val bottom = surfaceHeight - SHADOW_WIDTH
            // Pointer tip x in popup coordinates: the anchor's centre minus the popup's left edge,
            // shifted left by indicatorHeight, e.g. anchorX 300, anchorWidth 100, menuX 250,
            // indicatorHeight 20 give 80, and the triangle's base runs from 60 to 100.
            val indicatorX =
                (anchorX + anchorWidth / 2 - menuX - indicatorHeight).toInt()
            // True when the anchor starts higher on screen than the popup, which means the popup
            // was placed below it and the pointer must point up.
            val above = anchorY < menuY
            path.reset()
            if (above) {
                // The body starts indicatorHeight below the inset top, leaving a strip where the
                // upward triangle is drawn with its tip at the inset top.
                val rect = RectF(
                    left.toFloat(),
                    (top + indicatorHeight).toFloat(),
                    right,
                    bottom
                )
                path.addRoundRect(
                    rect,
                    radius,
                    radius,
                    Path.Direction.CW
                )
                path.moveTo(
                    (indicatorX - indicatorHeight).toFloat(),
                    (top + indicatorHeight).toFloat()
                )
                path.lineTo(indicatorX.toFloat(), (top).toFloat())
                path.lineTo(
                    (indicatorX + indicatorHeight).toFloat(),
                    (top + indicatorHeight).toFloat()
                )
            } else {
                // The body stops indicatorHeight above the inset bottom, and the downward triangle
                // fills that strip with its tip at the inset bottom.
                val rect = RectF(
                    left.toFloat(), top.toFloat(),
                    right,
                    bottom - indicatorHeight
                )
                path.addRoundRect(
                    rect,
                    radius,
                    radius,
                    Path.Direction.CW
                )
                val startY = bottom - indicatorHeight
                path.moveTo((indicatorX - indicatorHeight).toFloat(), startY)
                path.lineTo(
                    indicatorX.toFloat(),
                    startY + indicatorHeight
                )
                path.lineTo(
                    (indicatorX + indicatorHeight).toFloat(),
                    startY
                )
            }
            path.close()
            canvas.drawPath(path, paint)
        }

        override fun setAlpha(alpha: Int) {
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int {
            return PixelFormat.TRANSLUCENT
        }
    }

    class CollectionPopMenuAction {
        var actionClickListener: OnClickListener? = null
        var actionName: String? = null
        var actionIcon = 0
        var priority = 0

        /**
         * Renamed on the JVM because the var's own setter already has the signature
         * setActionClickListener(OnClickListener).
         */
        @JvmName("applyActionClickListener")
        fun setActionClickListener(listener: OnClickListener) {
            actionClickListener = listener
        }

        fun interface OnClickListener {
            fun onClick()
        }
    }

    interface OnEmptySpaceClickListener {
        fun onClick()
    }

    companion object {
        /**
         * Sizes below are in raw pixels; SHADOW_WIDTH serves both as the extra view padding and as
         * the drawable's inset, and ACTION_COLUMN_NUM caps the grid's column count.
         */
        private const val RECT_RADIUS = 16

        private const val SHADOW_WIDTH = 10
        private const val ACTION_COLUMN_NUM = 5
    }
}

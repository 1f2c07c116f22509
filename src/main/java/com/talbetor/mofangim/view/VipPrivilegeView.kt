/*
 * Shows a titled grid of privilege items with four per row, hidden until setPrivilegeInfo receives
 * a type of 1 or 2. The binding is inflated in a property initializer, which runs before the
 * secondary constructor body, so initView can configure its RecyclerView. The lazily created
 * adapter holds the item list and the click listener, both passed in through the public setters.
 */
package com.talbetor.mofangim.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbetor.commonhttp.utils.dp
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.VipPrivilegeAdapter
import com.talbetor.mofangim.databinding.ViewVipPrivilegeBinding
import com.talbetor.mofangim.datamodel.VipCenterInfo

class VipPrivilegeView : ConstraintLayout {

    companion object {
        private const val SPAN_COUNT = 4 //每行显示几个
    }

    private val binding: ViewVipPrivilegeBinding =
        ViewVipPrivilegeBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter: VipPrivilegeAdapter by lazy { VipPrivilegeAdapter() }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
        initViewEvents()
    }

    private fun initView() {
        binding.recyclerView.run {
            layoutManager = GridLayoutManager(this.context, SPAN_COUNT)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                // Gives every item after the first row a 30dp top gap, so the rows are spaced
                // while the first row sits flush. With 4 columns, positions 0 to 3 get 0 and
                // position 4 starts the second row.
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val position = parent.getChildAdapterPosition(view)
                    // Views that no longer have a valid adapter position, such as ones being
                    // removed, keep the offset the superclass set.
                    if (position >= 0 && position < this@VipPrivilegeView.adapter.itemCount) {
                        if (position >= SPAN_COUNT) {
                            outRect.top = 30.dp.toInt()
                        } else {
                            outRect.top = 0
                        }
                    }
                }
            })
            adapter = this@VipPrivilegeView.adapter
        }
        // The view starts hidden and only appears once setPrivilegeInfo gets a known type.
        this.visibility = View.GONE
    }

    private fun initViewEvents() {
    }

    fun setPrivilegeInfo(type: Int, privilegeList: List<VipCenterInfo.PrivilegeInfo>) {
        // Type 1 and type 2 each show the view with their own header image. Any other type hides
        // it.
        when (type) {
            1 -> {
                this.visibility = View.VISIBLE
                binding.ivVipPrivilege.setImageResource(R.drawable.ic_vip_center_vip_privilege)
            }
            2 -> {
                this.visibility = View.VISIBLE
                binding.ivVipPrivilege.setImageResource(R.drawable.ic_vip_center_svip_privilege)
            }
            else -> {
                this.visibility = View.GONE
            }
        }
        // The list is passed to the adapter even when the type hides the view.
        adapter.setItemList(privilegeList)
    }

    fun setOnItemClickListener(onItemClickListener: VipPrivilegeAdapter.OnItemClickListener) {
        adapter.onItemClickListener = onItemClickListener
    }

}

/*
 * Shows header and group rows from one flat list, picking each row's kind from the item's type and
 * binding both kinds into one layout by switching which part is visible. Lists reach an
 * AsyncListDiffer through setItemList, and all reads use its current list once the diff has been
 * applied. Every row, header or group, reports taps through the one onClickSetting callback with
 * its position inside this adapter.
 */
package com.talbetor.mofangim.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talbetor.mofangim.R
import com.talbetor.mofangim.databinding.ItemGroupMessageRemindBinding
import com.talbetor.mofangim.mvp.model.GroupMessageRemindItemBean

/**
 * One section of the group message remind list: a title row (type 0, whose groupId tells the
 * section apart) followed by group rows (type 1).
 */
class GroupMessageRemindAdapter :
    RecyclerView.Adapter<GroupMessageRemindAdapter.ViewHolder>() {

    private val listDiffer: AsyncListDiffer<GroupMessageRemindItemBean> by lazy { generateListDiffer() }

    val itemList: List<GroupMessageRemindItemBean>
        get() = listDiffer.currentList

    private var onItemClickListener: OnItemClickListener? = null

    private fun generateListDiffer(): AsyncListDiffer<GroupMessageRemindItemBean> {
        return AsyncListDiffer(this, object : DiffUtil.ItemCallback<GroupMessageRemindItemBean>() {
            override fun areItemsTheSame(
                oldItem: GroupMessageRemindItemBean,
                newItem: GroupMessageRemindItemBean
            ): Boolean {
                // Type is part of identity, so a header and a group row that share a groupId are
                // never treated as the same row.
                return oldItem.type == newItem.type && oldItem.groupId == newItem.groupId
            }

            override fun areContentsTheSame(
                oldItem: GroupMessageRemindItemBean,
                newItem: GroupMessageRemindItemBean
            ): Boolean {
                // Equal items are not rebound; a changed field such as remindCount rebinds the
                // row.
                return oldItem == newItem
            }
        })
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setItemList(itemList: List<GroupMessageRemindItemBean>?) {
        // A copy is submitted so each call hands the differ a new list; null empties the section.
        listDiffer.submitList(itemList?.toMutableList())
    }

    fun getItem(position: Int): GroupMessageRemindItemBean {
        return listDiffer.currentList[position]
    }

    override fun getItemViewType(position: Int): Int {
        // The item type doubles as the view type, so headers and group rows are recycled in
        // separate pools even though both inflate the same layout.
        return getItem(position).type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemGroupMessageRemindBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listDiffer.currentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    interface OnItemClickListener {
        fun onClickSetting(position: Int, item: GroupMessageRemindItemBean)
    }

    inner class ViewHolder(private val binding: ItemGroupMessageRemindBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GroupMessageRemindItemBean) {
            val context = itemView.context
            // Both parts have their visibility set on every bind, so a holder always shows exactly
            // one part for its item.
            if (item.type == GroupMessageRemindItemBean.TYPE_HEADER) {
                binding.tvHeader.visibility = View.VISIBLE
                binding.clContent.visibility = View.GONE
                binding.tvHeader.text = context.getString(
                    if (item.groupId == GroupMessageRemindItemBean.GROUP_ID_IS_SET) {
                        // Only the GROUP_ID_IS_SET id gets the is-set title; any other header
                        // groupId gets the not-set title.
                        R.string.group_message_remind_is_set
                    } else {
                        R.string.group_message_remind_not_set
                    }
                )
            } else {
                binding.tvHeader.visibility = View.GONE
                binding.clContent.visibility = View.VISIBLE
                binding.tvName.text = item.groupName
                // A count above zero shows the count text; zero or a negative count shows the
                // not-set text.
                binding.tvRemind.text = if (item.remindCount > 0) {
                    context.getString(R.string.message_box_setting_set_count, item.remindCount)
                } else {
                    context.getString(R.string.message_box_setting_not_set)
                }
            }
            // Title rows report clicks too; the screen decides by the item's type what to open.
            itemView.setOnClickListener {
                // bindingAdapterPosition is the position within this adapter, read when tapped; it
                // differs from the absolute position when this adapter sits inside another
                // adapter.
                onItemClickListener?.onClickSetting(bindingAdapterPosition, item)
            }
        }
    }
}

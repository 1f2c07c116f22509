/*
 * Lists privileges as an icon and a name. A row click reports the clicked position together with
 * the whole current list. setItemList replaces the items and addItemList appends to them, both
 * through an AsyncListDiffer.
 */
package com.talbetor.mofangim.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talbetor.commonhttp.utils.ImageUtils
import com.talbetor.mofangim.databinding.ItemVipPrivilegeBinding
import com.talbetor.mofangim.datamodel.VipCenterInfo
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine

class VipPrivilegeAdapter : RecyclerView.Adapter<VipPrivilegeAdapter.ViewHolder>() {

    private val listDiffer: AsyncListDiffer<VipCenterInfo.PrivilegeInfo> by lazy { generateListDiffer() }
    private fun generateListDiffer(): AsyncListDiffer<VipCenterInfo.PrivilegeInfo> {
        return AsyncListDiffer(this, object : DiffUtil.ItemCallback<VipCenterInfo.PrivilegeInfo>() {

            override fun areItemsTheSame(
                oldItem: VipCenterInfo.PrivilegeInfo,
                newItem: VipCenterInfo.PrivilegeInfo
            ): Boolean {
                // No old item ever matches a new one, so each submission removes every old row and
                // inserts every new one instead of moving or updating rows.
                return false
            }

            override fun areContentsTheSame(
                oldItem: VipCenterInfo.PrivilegeInfo,
                newItem: VipCenterInfo.PrivilegeInfo
            ): Boolean {
                return false
            }
        })
    }

    fun setItemList(itemList: List<VipCenterInfo.PrivilegeInfo>?) {
        // Passing null clears the list. A copy is submitted so that a reused list object still
        // gets diffed.
        listDiffer.submitList(itemList?.toMutableList())
    }

    fun addItemList(itemList: List<VipCenterInfo.PrivilegeInfo>?, callback: () -> Unit) {
        if (itemList != null) {
            // The callback runs after the combined list is committed. A null list skips both the
            // submission and the callback.
            listDiffer.submitList(this.getItemList() + itemList) {
                callback()
            }
        }
    }

    fun getItemList(): List<VipCenterInfo.PrivilegeInfo> {
        return listDiffer.currentList
    }

    fun getItem(position: Int): VipCenterInfo.PrivilegeInfo {
        // Throws for an out-of-range position.
        return listDiffer.currentList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemVipPrivilegeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return listDiffer.currentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    var onItemClickListener: OnItemClickListener? = null

    fun interface OnItemClickListener {
        /**
         * Receives the full current list rather than a single item, so the clicked item is
         * privilegeList[position].
         */
        fun onClickItem(position: Int, privilegeList: List<VipCenterInfo.PrivilegeInfo>)
    }

    inner class ViewHolder(val binding: ItemVipPrivilegeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: VipCenterInfo.PrivilegeInfo) {
            binding.apply {
                // item.icon is passed through ImageUtils.getOssUrl before it is loaded.
                GlideEngine.loadUserIcon(ivPrivilege, ImageUtils.getOssUrl(item.icon))
                tvPrivilege.text = item.name
            }
            itemView.setOnClickListener {
                // The listener and the list are both read at click time, so a listener set after
                // binding still fires, and it gets the list as it stands at that moment.
                onItemClickListener?.onClickItem(absoluteAdapterPosition, getItemList())
            }
        }
    }
}

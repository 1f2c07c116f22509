/*
 * Lists related users through an AsyncListDiffer that matches rows by id and compares them by
 * equality. setItemList replaces the rows with a copy of the list. Each bind fills the avatar and
 * the name into the shared member item layout, with its role tag and setting icon hidden. A tap
 * hands the current position and the bound member to the listener, if one is set.
 */
package com.talbetor.mofangim.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talbetor.commonhttp.utils.ImageUtils
import com.talbetor.mofangim.databinding.ItemCommunityMemberInfoBinding
import com.talbetor.mofangim.datamodel.CommunityMemberInfo
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine

/**
 * The users a community member is related to, shown with avatar and name only.
 */
class CommunityMemberRelationshipAdapter :
    RecyclerView.Adapter<CommunityMemberRelationshipAdapter.ViewHolder>() {

    private val listDiffer: AsyncListDiffer<CommunityMemberInfo> by lazy { generateListDiffer() }

    val itemList: List<CommunityMemberInfo>
        get() = listDiffer.currentList

    /**
     * Null by default; taps do nothing until a listener is set, and passing null removes it.
     */
    private var onItemClickListener: ((position: Int, item: CommunityMemberInfo) -> Unit)? = null

    private fun generateListDiffer(): AsyncListDiffer<CommunityMemberInfo> {
        return AsyncListDiffer(this, object : DiffUtil.ItemCallback<CommunityMemberInfo>() {
            override fun areItemsTheSame(
                oldItem: CommunityMemberInfo,
                newItem: CommunityMemberInfo
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: CommunityMemberInfo,
                newItem: CommunityMemberInfo
            ): Boolean {
                return oldItem == newItem
            }
        })
    }

    fun setOnItemClickListener(onItemClickListener: ((position: Int, item: CommunityMemberInfo) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setItemList(itemList: List<CommunityMemberInfo>?) {
        listDiffer.submitList(itemList?.toMutableList())
    }

    fun getItem(position: Int): CommunityMemberInfo {
        // Throws for a position outside currentList.
        return listDiffer.currentList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCommunityMemberInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listDiffer.currentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ItemCommunityMemberInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CommunityMemberInfo) {
            // The avatar path goes through ImageUtils.getOssUrl before GlideEngine loads it into
            // the view.
            GlideEngine.loadUserIcon(binding.ivAvatar, ImageUtils.getOssUrl(item.avatar))
            binding.tvName.text = item.username
            // The member item layout also has a role tag and a setting icon; both are hidden on
            // each bind because this list shows neither.
            binding.tvRole.visibility = View.GONE
            binding.ivSetting.visibility = View.GONE
            itemView.setOnClickListener {
                // The position is read at tap time, so it reflects any moves since the row was
                // bound.
                onItemClickListener?.invoke(absoluteAdapterPosition, item)
            }
        }
    }
}

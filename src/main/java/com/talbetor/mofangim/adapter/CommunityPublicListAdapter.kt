/*
 * Shows community cards in a RecyclerView through an AsyncListDiffer keyed by community id.
 * setItemList replaces the cards, and addItemList appends pages to what is shown. Each bind fills
 * in the avatar, the name and the notice, then either sets the join button from the join status or
 * hides it. Taps on the card and on the button go to the two methods of OnItemClickListener, which
 * can be set through the property or through setOnItemClickListener.
 */
package com.talbetor.mofangim.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talbetor.commonhttp.utils.ImageUtils
import com.talbetor.commonhttp.utils.load
import com.talbetor.mofangim.R
import com.talbetor.mofangim.databinding.ItemCommunityPublicBinding
import com.talbetor.mofangim.datamodel.CommunityInfo

/**
 * Community cards. With showJoin the card carries a join button that follows the join status
 * (1 joined, 0 waiting for review, 2 not joined); without it the card only opens on a tap.
 */
class CommunityPublicListAdapter(private val showJoin: Boolean = true) :
    RecyclerView.Adapter<CommunityPublicListAdapter.ViewHolder>() {

    private val listDiffer: AsyncListDiffer<CommunityInfo> by lazy { generateListDiffer() }

    val itemList: List<CommunityInfo>
        get() = listDiffer.currentList

    /**
     * Public and settable directly; while it is null, taps are not reported.
     */
    var onItemClickListener: OnItemClickListener? = null

    private fun generateListDiffer(): AsyncListDiffer<CommunityInfo> {
        return AsyncListDiffer(this, object : DiffUtil.ItemCallback<CommunityInfo>() {
            override fun areItemsTheSame(oldItem: CommunityInfo, newItem: CommunityInfo): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: CommunityInfo, newItem: CommunityInfo): Boolean {
                return oldItem == newItem
            }
        })
    }

    /**
     * Same as assigning onItemClickListener. The JVM name differs only so that it does not clash
     * with the property's own setter.
     */
    @JvmName("applyOnItemClickListener")
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setItemList(itemList: List<CommunityInfo>?) {
        // Replaces all cards with a copy of the list; null removes them.
        listDiffer.submitList(itemList?.toMutableList())
    }

    /**
     * Appends to the cards shown; the callback runs once they are in. A null list submits nothing
     * and the callback never runs.
     */
    fun addItemList(itemList: List<CommunityInfo>?, callback: (() -> Unit)? = null) {
        if (itemList != null) {
            // The new list is currentList plus the page, so it starts from the cards the differ
            // has already applied.
            listDiffer.submitList(this.itemList + itemList) {
                callback?.invoke()
            }
        }
    }

    fun getItem(position: Int): CommunityInfo {
        // Throws for a position outside currentList.
        return listDiffer.currentList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCommunityPublicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listDiffer.currentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: CommunityInfo)

        fun onJoinClick(position: Int, item: CommunityInfo)
    }

    inner class ViewHolder(private val binding: ItemCommunityPublicBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CommunityInfo) {
            val context = itemView.context
            binding.ivAvatar.load(ImageUtils.getOssUrl(item.avatar))
            binding.tvTitle.text = item.name
            // The id text is hidden on every card in this list.
            binding.tvId.visibility = View.GONE
            // A null or blank notice shows the empty-notice text.
            val notice = item.notice.orEmpty()
            // The chosen text is the format argument of community_notice, so a notice and its
            // empty replacement appear in the same template.
            binding.tvNotice.text = context.getString(
                R.string.community_notice,
                notice.ifBlank { context.getString(R.string.community_notice_empty) }
            )
            if (showJoin) {
                binding.btnJoin.visibility = View.VISIBLE
                // JOIN_STATUS_JOINED and JOIN_STATUS_WAIT_REVIEW disable the button and give it a
                // matching label; any other status enables it with the not-joined label.
                when (item.joinStatus) {
                    CommunityInfo.JOIN_STATUS_JOINED -> {
                        // A disabled button delivers no clicks, so onJoinClick fires only while
                        // the button is enabled.
                        binding.btnJoin.isEnabled = false
                        binding.btnJoin.text = context.getString(R.string.community_public_joined)
                    }

                    CommunityInfo.JOIN_STATUS_WAIT_REVIEW -> {
                        binding.btnJoin.isEnabled = false
                        binding.btnJoin.text = context.getString(R.string.community_join_status_wait_review)
                    }

                    else -> {
                        binding.btnJoin.isEnabled = true
                        binding.btnJoin.text = context.getString(R.string.community_join_status_not_joined)
                    }
                }
            } else {
                // A hidden button takes no clicks, so with showJoin false only onItemClick can
                // fire.
                binding.btnJoin.visibility = View.GONE
            }
            // The listener sits on the item view inside the binding rather than on itemView.
            binding.item.setOnClickListener {
                onItemClickListener?.onItemClick(absoluteAdapterPosition, item)
            }
            binding.btnJoin.setOnClickListener {
                onItemClickListener?.onJoinClick(absoluteAdapterPosition, item)
            }
        }
    }
}

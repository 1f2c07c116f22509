/*
 * Lists group members with their album counts, each row showing an avatar, a name and a count, and
 * passes taps to one optional listener with the position and item. Whole lists come in through
 * setItemList and later pages through addItemList. Both submit to one AsyncListDiffer, which diffs
 * off the main thread and then updates the rows. Every read (itemList, getItem, getItemCount) goes
 * to its current list. Rows are matched by userId, so a member who appears again in a new list
 * keeps their row.
 */
package com.talbetor.mofangim.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talbetor.commonhttp.utils.ImageUtils
import com.talbetor.mofangim.R
import com.talbetor.mofangim.databinding.ItemGroupAlbumBinding
import com.talbetor.mofangim.mvp.model.GroupAlbumListResult
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine

/**
 * The group members who shared albums to the group, with their album counts. The row of selfId
 * is named "我" instead of the nickname.
 */
class GroupAlbumAdapter(private val selfId: String) :
    RecyclerView.Adapter<GroupAlbumAdapter.ViewHolder>() {

    private val listDiffer: AsyncListDiffer<GroupAlbumListResult.GroupAlbum> by lazy { generateListDiffer() }

    val itemList: List<GroupAlbumListResult.GroupAlbum>
        get() = listDiffer.currentList

    private var onItemClickListener: ((position: Int, item: GroupAlbumListResult.GroupAlbum) -> Unit)? = null

    private fun generateListDiffer(): AsyncListDiffer<GroupAlbumListResult.GroupAlbum> {
        return AsyncListDiffer(this, object : DiffUtil.ItemCallback<GroupAlbumListResult.GroupAlbum>() {
            override fun areItemsTheSame(
                oldItem: GroupAlbumListResult.GroupAlbum,
                newItem: GroupAlbumListResult.GroupAlbum
            ): Boolean {
                // An equal userId in two lists means the same row, even if the nickname or count
                // changed.
                return oldItem.userId == newItem.userId
            }

            override fun areContentsTheSame(
                oldItem: GroupAlbumListResult.GroupAlbum,
                newItem: GroupAlbumListResult.GroupAlbum
            ): Boolean {
                // When equals reports the items as equal the row is not rebound; otherwise it is
                // rebound in place.
                return oldItem == newItem
            }
        })
    }

    fun setOnItemClickListener(
        onItemClickListener: ((position: Int, item: GroupAlbumListResult.GroupAlbum) -> Unit)?
    ) {
        this.onItemClickListener = onItemClickListener
    }

    fun setItemList(itemList: List<GroupAlbumListResult.GroupAlbum>?) {
        listDiffer.submitList(itemList?.toMutableList())
    }

    /**
     * Appends to the rows shown. A null list submits nothing.
     */
    fun addItemList(itemList: List<GroupAlbumListResult.GroupAlbum>?) {
        if (itemList != null) {
            // The submitted list is the rows shown now followed by the given ones, e.g. 20 shown
            // plus 10 given submits 30; the given items are not checked against those already
            // shown.
            listDiffer.submitList(this.itemList + itemList)
        }
    }

    /**
     * Throws for positions outside the current list.
     */
    fun getItem(position: Int): GroupAlbumListResult.GroupAlbum {
        return listDiffer.currentList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemGroupAlbumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listDiffer.currentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ItemGroupAlbumBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GroupAlbumListResult.GroupAlbum) {
            val context = itemView.context
            GlideEngine.loadUserIcon(binding.ivAvatar, ImageUtils.getOssUrl(item.avatar))
            // The self row is found by comparing userId with the selfId passed to the constructor;
            // every other row shows the nickname as received.
            binding.tvName.text = if (item.userId == selfId) {
                context.getString(R.string.group_album_mine)
            } else {
                item.nickname
            }
            // The number is formatted into a string resource, so the words around the count come
            // from that resource.
            binding.tvCount.text = context.getString(R.string.group_album_count, item.albumCount)
            itemView.setOnClickListener {
                onItemClickListener?.invoke(absoluteAdapterPosition, item)
            }
        }
    }
}

package com.talbetor.mofangim.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talbetor.commonhttp.utils.ImageUtils
import com.talbetor.mofangim.R
import com.talbetor.mofangim.databinding.ItemAlbumFansBinding
import com.talbetor.mofangim.mvp.model.AlbumFansBean
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine

/**
 * Lists the users the owner follows (FOLLOW) or the owner's fans (FANS). The button of each row
 * cancels the follow or removes the fan, depending on the type.
 */
class AlbumFansListAdapter(private val type: Type) :
    RecyclerView.Adapter<AlbumFansListAdapter.ViewHolder>() {

    /**
     * Passed between screens as an intent extra, so it must stay Serializable (every enum is).
     */
    enum class Type {
        FOLLOW,
        FANS,
    }

    private val listDiffer: AsyncListDiffer<AlbumFansBean.UserInfo> by lazy { generateListDiffer() }

    val itemList: List<AlbumFansBean.UserInfo>
        get() = listDiffer.currentList

    private var onItemClickListener: OnItemClickListener? = null

    private fun generateListDiffer(): AsyncListDiffer<AlbumFansBean.UserInfo> {
        return AsyncListDiffer(this, object : DiffUtil.ItemCallback<AlbumFansBean.UserInfo>() {
            override fun areItemsTheSame(
                oldItem: AlbumFansBean.UserInfo,
                newItem: AlbumFansBean.UserInfo
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: AlbumFansBean.UserInfo,
                newItem: AlbumFansBean.UserInfo
            ): Boolean {
                return oldItem == newItem
            }
        })
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * A copy is submitted, so later changes to the caller's list do not reach the differ. Null
     * clears the rows.
     */
    fun setItemList(itemList: List<AlbumFansBean.UserInfo>?) {
        listDiffer.submitList(itemList?.toMutableList())
    }

    /**
     * Appends to the rows shown. A null list submits nothing.
     */
    fun addItemList(itemList: List<AlbumFansBean.UserInfo>?) {
        if (itemList != null) {
            listDiffer.submitList(this.itemList + itemList)
        }
    }

    fun getItem(position: Int): AlbumFansBean.UserInfo {
        return listDiffer.currentList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemAlbumFansBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listDiffer.currentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    interface OnItemClickListener {
        fun onCLickItem(position: Int, item: AlbumFansBean.UserInfo)

        fun onCLickCancelFollow(position: Int, item: AlbumFansBean.UserInfo)

        fun onCLickRemoveFans(position: Int, item: AlbumFansBean.UserInfo)
    }

    inner class ViewHolder(private val binding: ItemAlbumFansBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AlbumFansBean.UserInfo) {
            GlideEngine.loadUserIcon(binding.ivAvatar, ImageUtils.getOssUrl(item.avatar))
            binding.tvName.text = item.nickname
            binding.btnCancel.text = itemView.context.getString(
                when (type) {
                    Type.FOLLOW -> R.string.album_fans_cancel_follow
                    Type.FANS -> R.string.album_fans_remove
                }
            )
            // Positions are read at click time, so rows moved since binding report where they
            // are now.
            itemView.setOnClickListener {
                onItemClickListener?.onCLickItem(absoluteAdapterPosition, item)
            }
            binding.btnCancel.setOnClickListener {
                when (type) {
                    Type.FOLLOW -> onItemClickListener?.onCLickCancelFollow(absoluteAdapterPosition, item)
                    Type.FANS -> onItemClickListener?.onCLickRemoveFans(absoluteAdapterPosition, item)
                }
            }
        }
    }
}

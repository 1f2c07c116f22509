/*
 * Shows album notifications in a RecyclerView list backed by an AsyncListDiffer. Whole lists are
 * replaced or appended through the differ, which works out the row changes. Each ViewHolder then
 * draws a row one of two ways, picked by the notification's type. ACCESS rows show the message,
 * the time and either the agree/reject buttons or a status text. All other rows show a single line
 * of time plus message. Button taps go to the optional onItemClickListener along with the row's
 * position and item.
 */
package com.talbetor.mofangim.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.talbetor.commonhttp.utils.ImageUtils
import com.talbetor.mofangim.R
import com.talbetor.mofangim.databinding.ItemAlbumNotificationBinding
import com.talbetor.mofangim.mvp.model.AlbumNotificationResult
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AlbumNotificationListAdapter : RecyclerView.Adapter<AlbumNotificationListAdapter.ViewHolder>() {
    var onItemClickListener: OnItemClickListener? = null
    /**
     * One lazily built formatter is shared by every holder. It renders millisecond timestamps as
     * year-month-day hour:minute:second in the device's default time zone.
     */
    private val dateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    }

    /**
     * Built lazily so the differ is created on first use and bound to this adapter.
     */
    private val listDiffer by lazy { generateListDiffer() }
    private fun generateListDiffer(): AsyncListDiffer<AlbumNotificationResult.Notification> {
        return AsyncListDiffer(
            this,
            object : DiffUtil.ItemCallback<AlbumNotificationResult.Notification>() {

                override fun areItemsTheSame(
                    oldItem: AlbumNotificationResult.Notification,
                    newItem: AlbumNotificationResult.Notification
                ): Boolean {
                    // Rows are matched across lists by id alone, so two notifications with equal
                    // ids count as the same row.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: AlbumNotificationResult.Notification,
                    newItem: AlbumNotificationResult.Notification
                ): Boolean {
                    // Only these eight fields decide whether a matched row is redrawn, so a change
                    // to any other field leaves the shown row as it was.
                    return oldItem.avatar == newItem.avatar &&
                            oldItem.nickname == newItem.nickname &&
                            oldItem.messageTime == newItem.messageTime &&
                            oldItem.messageType == newItem.messageType &&
                            oldItem.verifyStatus == newItem.verifyStatus &&
                            oldItem.message == newItem.message &&
                            oldItem.type == newItem.type &&
                            oldItem.status == newItem.status
                }
            }
        )
    }
    /**
     * The copy gives the differ its own list, so later changes to the caller's list cannot alter
     * what is shown. A null argument clears the list.
     */
    fun setItemList(itemList: List<AlbumNotificationResult.Notification>?) {
        listDiffer.submitList(itemList?.toMutableList())
    }

    /**
     * A null argument does nothing. Otherwise a new list is built from the current rows followed
     * by the new ones, and items are not removed even if their ids repeat. A fresh list instance
     * is needed, because the differ skips a submit of the same list object.
     */
    fun addItemList(itemList: List<AlbumNotificationResult.Notification>?) {
        itemList?.run {
            listDiffer.submitList(getItemList() + itemList)
        }
    }

    /**
     * Returns the differ's current list, which is read-only and is replaced rather than changed on
     * each submit.
     */
    fun getItemList() = listDiffer.currentList
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAlbumNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // A full bind happens only when there are no payloads; when payloads are given, the holder
        // is left untouched.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemCount(): Int {
        return listDiffer.currentList.size
    }

    /**
     * Positions index straight into the current list, so a position outside 0 until getItemCount()
     * throws.
     */
    fun getItem(position: Int): AlbumNotificationResult.Notification {
        return listDiffer.currentList[position]
    }

    inner class ViewHolder(private val binding: ItemAlbumNotificationBinding) : RecyclerView.ViewHolder(binding.root) {
        
        /**
         * Every visibility is set in both branches because holders are recycled, and a row
         * previously bound as one type must not keep the other type's views.
         */
        fun bind(item: AlbumNotificationResult.Notification) {
            GlideEngine.loadUserIcon(binding.ivAvatar, ImageUtils.getOssUrl(item.avatar))
            binding.tvName.text = item.nickname


            // 根据 type 显示或隐藏视图
            if (item.type == AlbumNotificationStateAdapter.Type.ACCESS.type) {
                // This branch is taken only when item.type equals ACCESS's int value of 0.
                binding.tvMessage.visibility = View.VISIBLE
                binding.tvTime.visibility = View.VISIBLE
                binding.tvVisitMessage.visibility = View.GONE
                binding.tvMessage.text = item.message
                binding.tvTime.text = formatTime(item.messageTime)

                // 根据 verifyStatus 设置操作区域和状态文本
                updateActionStatus(item)
            } else {
                // Any non-ACCESS type hides the action group and status, which matter only to
                // ACCESS rows. It shows the formatted time, a space and the message in one view.
                binding.groupAction.visibility = View.GONE
                binding.tvMessage.visibility = View.GONE
                binding.tvTime.visibility = View.GONE
                binding.tvStatus.visibility = View.GONE
                binding.tvVisitMessage.visibility = View.VISIBLE
                binding.tvVisitMessage.text = formatTime(item.messageTime)+" "+item.message
            }

            // Listeners are set again on each bind so they capture the current item. The position
            // is read at tap time and can be RecyclerView.NO_POSITION if the row has since been
            // removed.
            binding.tvAgree.setOnClickListener {
                onItemClickListener?.onCLickAgree(absoluteAdapterPosition,item)
            }
            binding.tvReject.setOnClickListener {
                onItemClickListener?.onCLickReject(absoluteAdapterPosition,item)
            }
        }

        private fun updateActionStatus(item: AlbumNotificationResult.Notification) {
            // Only 0, 1 and 2 are handled: 0 shows the agree/reject buttons, while 1 and 2 show a
            // status string. Any other value leaves both views as a recycled holder last set them.
            when (item.verifyStatus) {
                0 -> {
                    // 显示同意/拒绝按钮
                    binding.groupAction.visibility = View.VISIBLE
                    binding.tvStatus.visibility = View.GONE
                }
                1 -> {
                    // 已同意
                    binding.groupAction.visibility = View.GONE
                    binding.tvStatus.visibility = View.VISIBLE
                    binding.tvStatus.text = itemView.context.getString(R.string.new_friend_accepted)
                }
                2 -> {
                    // 已拒绝
                    binding.groupAction.visibility = View.GONE
                    binding.tvStatus.visibility = View.VISIBLE
                    binding.tvStatus.text = itemView.context.getString(R.string.rejected)
                }
            }
        }

        /**
         * The timestamp is treated as milliseconds since the epoch.
         */
        private fun formatTime(timestamp: Long): String {
            val date = Date(timestamp)
            return dateFormat.format(date)
        }
    }

    interface OnItemClickListener{
        fun onCLickAgree(position: Int,item: AlbumNotificationResult.Notification)
        fun onCLickReject(position: Int,item: AlbumNotificationResult.Notification)
        fun onCLickItem(position: Int,item: AlbumNotificationResult.Notification)
    }
}

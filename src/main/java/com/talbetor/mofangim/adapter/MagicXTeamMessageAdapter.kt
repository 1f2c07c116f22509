/*
 * Shows a list of team messages as image cards in a RecyclerView. The list lives in an
 * AsyncListDiffer, which diffs each submitted list off the main thread and sends the row changes
 * to this adapter. setItemList replaces the list and addItemList appends to the current one, and
 * each runs its callback once the new list is in place. Every row gets the image view type, so
 * each row binds through ImageViewHolder, which shows the time, loads the picture and shapes it
 * from the message's width and height.
 */
package com.talbetor.mofangim.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.talbetor.commonhttp.utils.ImageUtils
import com.talbetor.commonhttp.utils.formatTime
import com.talbetor.mofangim.adapter.viewholder.EmptyViewHolder
import com.talbetor.mofangim.databinding.ItemEmptyBinding
import com.talbetor.mofangim.databinding.ItemMagicXTeamMessageImageBinding
import com.talbetor.mofangim.mvp.model.MagicXTeamMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine

class MagicXTeamMessageAdapter : RecyclerView.Adapter<ViewHolder>() {

    var onItemClickListener: OnItemClickListener? = null

    /**
     * The differ is built on first use and holds the list the adapter displays, so getItemCount,
     * getItem and itemList all read from it rather than from a field of their own.
     */
    private val listDiffer: AsyncListDiffer<MagicXTeamMessageBean> by lazy { generateListDiffer() }

    val itemList: List<MagicXTeamMessageBean>
        get() {
            return listDiffer.currentList
        }

    private fun generateListDiffer(): AsyncListDiffer<MagicXTeamMessageBean> {
        return AsyncListDiffer(this, object : DiffUtil.ItemCallback<MagicXTeamMessageBean>() {
            override fun areItemsTheSame(
                oldItem: MagicXTeamMessageBean,
                newItem: MagicXTeamMessageBean
            ): Boolean {
                // Two rows are the same message when their ids match. Only for such pairs does the
                // differ ask areContentsTheSame, which compares the fields the row shows or is
                // sized by.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: MagicXTeamMessageBean,
                newItem: MagicXTeamMessageBean
            ): Boolean {
                return oldItem.messageType == newItem.messageType &&
                        oldItem.image == newItem.image &&
                        oldItem.messageContent == newItem.messageContent &&
                        oldItem.width == newItem.width &&
                        oldItem.height == newItem.height
            }
        })
    }

    fun setItemList(itemList: List<MagicXTeamMessageBean>?, callback: () -> Unit) {
        // A copy is submitted so the differ always gets a new list instance, even when the caller
        // passes the same list again. A null argument clears the list. The callback runs after the
        // diff is applied.
        listDiffer.submitList(itemList?.toMutableList()) {
            callback()
        }
    }

    fun addItemList(itemList: List<MagicXTeamMessageBean>?, callback: () -> Unit) {
        // The new rows are appended to the list the differ currently shows. With a null argument
        // nothing is submitted and the callback is not called.
        itemList?.let {
            listDiffer.submitList(this.itemList + itemList) {
                callback()
            }
        }
    }

    fun getItem(position: Int): MagicXTeamMessageBean? {
        // A position at or past the end yields null, and onBindViewHolder then leaves that row
        // unbound.
        return if (position >= listDiffer.currentList.size) {
            null
        } else {
            listDiffer.currentList[position]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder
        if (viewType == TYPE_IMAGE) {
            val binding = ItemMagicXTeamMessageImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            holder = ImageViewHolder(binding)
        } else {
            val binding =
                ItemEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = EmptyViewHolder(binding)
        }
        return holder
    }


    override fun getItemCount(): Int {

        return listDiffer.currentList.size

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ImageViewHolder -> getItem(position)?.let { holder.bind(it) }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_IMAGE
    }

    interface OnItemClickListener {

    }

    inner class ImageViewHolder(
        private val binding: ItemMagicXTeamMessageImageBinding
    ) : ViewHolder(binding.root) {

        fun bind(item: MagicXTeamMessageBean) {
            binding.apply {
                tvTime.text = item.createTime.formatTime(converter = "yyyy-MM-dd HH:mm")
                GlideEngine.loadImage(ivContent, ImageUtils.getOssUrl(item.image))
                val layoutParams = ivContent.layoutParams as ConstraintLayout.LayoutParams
                // The ratio string has the form width:height. For example, width 1080 and height
                // 720 give "1080:720", so ConstraintLayout sizes the image view to that shape.
                layoutParams.dimensionRatio =
                    "${item.width}:${item.height}"
                ivContent.layoutParams = layoutParams
            }
        }
    }

    companion object {

        private const val TYPE_IMAGE = 1
        private const val TYPE_UNKNOWN = 0
    }


}

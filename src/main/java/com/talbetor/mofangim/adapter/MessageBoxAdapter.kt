package com.talbetor.mofangim.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talbetor.commonhttp.utils.ImageUtils
import com.talbetor.commonhttp.utils.formatTime
import com.talbetor.mofangim.R
import com.talbetor.mofangim.databinding.ItemMessageBoxBinding
import com.talbetor.mofangim.mvp.model.MessageBoxBean
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine

/**
 * Messages caught by the user's remind words, each with its sender and where it was sent. The
 * remind words are highlighted in the text, and long texts fold to a few lines until expanded.
 */
class MessageBoxAdapter : RecyclerView.Adapter<MessageBoxAdapter.ViewHolder>() {

    private val listDiffer: AsyncListDiffer<MessageBoxBean> by lazy { generateListDiffer() }

    val itemList: List<MessageBoxBean>
        get() = listDiffer.currentList

    private var onItemClickListener: OnItemClickListener? = null

    private fun generateListDiffer(): AsyncListDiffer<MessageBoxBean> {
        return AsyncListDiffer(this, object : DiffUtil.ItemCallback<MessageBoxBean>() {
            override fun areItemsTheSame(oldItem: MessageBoxBean, newItem: MessageBoxBean): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: MessageBoxBean, newItem: MessageBoxBean): Boolean {
                return oldItem == newItem
            }
        })
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setItemList(itemList: List<MessageBoxBean>?) {
        listDiffer.submitList(itemList?.toMutableList())
    }

    /**
     * Appends to the rows shown; the callback runs once they are in. A null list submits nothing
     * and the callback never runs.
     */
    fun addItemList(itemList: List<MessageBoxBean>?, callback: (() -> Unit)? = null) {
        if (itemList != null) {
            listDiffer.submitList(this.itemList + itemList) {
                callback?.invoke()
            }
        }
    }

    fun getItem(position: Int): MessageBoxBean {
        return listDiffer.currentList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemMessageBoxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listDiffer.currentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    interface OnItemClickListener {
        fun onClickItem(position: Int, item: MessageBoxBean)

        fun onLongClickItem(itemView: View, position: Int, item: MessageBoxBean)

        fun onClickUserIcon(position: Int, item: MessageBoxBean)
    }

    inner class ViewHolder(private val binding: ItemMessageBoxBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MessageBoxBean) {
            val context = itemView.context
            GlideEngine.loadUserIcon(binding.ivAvatar, ImageUtils.getOssUrl(item.userAvatar))
            binding.tvName.text = item.userName
            // Numeric times are seconds since the epoch; any other text is shown as it came.
            binding.tvTime.text = if (item.time.isNotEmpty() && item.time.all { it.isDigit() }) {
                item.time.formatTime(pattern = "yyyy-MM-dd HH:mm")
            } else {
                item.time
            }
            // Friend circle messages show a fixed label; every other type shows the group name.
            binding.tvSource.text = if (item.type == MessageBoxBean.TYPE_FRIEND_CIRCLE) {
                context.getString(R.string.message_box_source_friend_circle)
            } else {
                item.groupName
            }
            binding.tvContent.text = highlight(item.content, item.remindWords)
            bindExpanded(item)

            binding.tvExpand.setOnClickListener {
                // The flag lives on the item, so a recycled row shows the state of its own item.
                item.expanded = !item.expanded
                bindExpanded(item)
            }
            binding.ivAvatar.setOnClickListener {
                onItemClickListener?.onClickUserIcon(absoluteAdapterPosition, item)
            }
            itemView.setOnClickListener {
                onItemClickListener?.onClickItem(absoluteAdapterPosition, item)
            }
            itemView.setOnLongClickListener {
                onItemClickListener?.onLongClickItem(itemView, absoluteAdapterPosition, item)
                true
            }
        }

        /**
         * Texts up to COLLAPSE_LENGTH characters are always shown whole and get no toggle.
         */
        private fun bindExpanded(item: MessageBoxBean) {
            val foldable = item.content.length > COLLAPSE_LENGTH
            binding.tvExpand.visibility = if (foldable) View.VISIBLE else View.GONE
            binding.tvContent.maxLines = if (foldable && !item.expanded) COLLAPSED_LINES else Int.MAX_VALUE
            binding.tvExpand.setText(
                if (item.expanded) R.string.message_box_collapse else R.string.message_box_expand
            )
        }

        /**
         * Colours every occurrence of each remind word. remindWords may hold several words
         * separated by commas, e.g. "会议,通知".
         */
        private fun highlight(content: String, remindWords: String): CharSequence {
            val spannable = SpannableString(content)
            val color = ContextCompat.getColor(itemView.context, R.color.theme)
            remindWords.split(",", "，").map { it.trim() }.filter { it.isNotEmpty() }.forEach { word ->
                var start = content.indexOf(word)
                while (start >= 0) {
                    spannable.setSpan(
                        ForegroundColorSpan(color),
                        start,
                        start + word.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    start = content.indexOf(word, start + word.length)
                }
            }
            return spannable
        }
    }

    companion object {
        private const val COLLAPSE_LENGTH = 80
        private const val COLLAPSED_LINES = 3
    }
}

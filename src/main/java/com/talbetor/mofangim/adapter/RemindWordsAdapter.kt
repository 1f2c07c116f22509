/*
 * Lists the user's remind words as styled rows. Each row is labelled by its position with a tag
 * picked from the constructor's Type, shows its expiry text, and reports open, delete and renew
 * taps to one listener. Lists go through setItemList or addItemList into an AsyncListDiffer, and
 * the position given to bind comes from onBindViewHolder, so it matches the list just applied.
 * Because the content check always fails, every row a diff keeps is rebound, which keeps its
 * number in step with its place after inserts or removals. Each bind also resets the row's
 * colours, background and button state, not just its text.
 */
package com.talbetor.mofangim.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talbetor.commonhttp.utils.formatTime
import com.talbetor.mofangim.R
import com.talbetor.mofangim.databinding.ItemRemindWordsBinding
import com.talbetor.mofangim.datamodel.RemindWordsListInfo

/**
 * The remind words the user subscribed, either for groups or for the friend circle. Each row is
 * numbered by its position, shows when the word expires, and can be opened, deleted or renewed.
 */
class RemindWordsAdapter(private val type: Type) :
    RecyclerView.Adapter<RemindWordsAdapter.ViewHolder>() {

    /**
     * Passed between screens as an intent extra, so it must stay Serializable (every enum is).
     */
    enum class Type {
        GROUP,
        FRIEND_CIRCLE,
    }

    private val listDiffer: AsyncListDiffer<RemindWordsListInfo.RemindWordsInfo> by lazy {
        generateListDiffer()
    }

    val itemList: List<RemindWordsListInfo.RemindWordsInfo>
        get() = listDiffer.currentList

    private var onItemClickListener: OnItemClickListener? = null

    private fun generateListDiffer(): AsyncListDiffer<RemindWordsListInfo.RemindWordsInfo> {
        return AsyncListDiffer(this, object : DiffUtil.ItemCallback<RemindWordsListInfo.RemindWordsInfo>() {
            override fun areItemsTheSame(
                oldItem: RemindWordsListInfo.RemindWordsInfo,
                newItem: RemindWordsListInfo.RemindWordsInfo
            ): Boolean {
                // Matching by id means a deleted word removes its own row and the rows after it
                // shift up and are renumbered.
                return oldItem.id == newItem.id
            }

            // Contents never compare equal, so every kept row is rebound and its number follows
            // its new position.
            override fun areContentsTheSame(
                oldItem: RemindWordsListInfo.RemindWordsInfo,
                newItem: RemindWordsListInfo.RemindWordsInfo
            ): Boolean {
                return false
            }
        })
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setItemList(itemList: List<RemindWordsListInfo.RemindWordsInfo>?) {
        listDiffer.submitList(itemList?.toMutableList())
    }

    /**
     * Appends to the rows shown. A null list submits nothing.
     */
    fun addItemList(itemList: List<RemindWordsListInfo.RemindWordsInfo>?) {
        if (itemList != null) {
            // Appended rows are numbered after those already shown, e.g. with 10 shown, 5 given
            // are labelled 11 to 15.
            listDiffer.submitList(this.itemList + itemList)
        }
    }

    fun getItem(position: Int): RemindWordsListInfo.RemindWordsInfo {
        return listDiffer.currentList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRemindWordsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listDiffer.currentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The bind-time position sets the row label; the click handlers read the position again
        // when tapped.
        holder.bind(position, getItem(position))
    }

    interface OnItemClickListener {
        fun onClickItem(position: Int, item: RemindWordsListInfo.RemindWordsInfo)

        fun onClickDelete(position: Int, item: RemindWordsListInfo.RemindWordsInfo)

        fun onClickRenew(position: Int, item: RemindWordsListInfo.RemindWordsInfo)
    }

    inner class ViewHolder(private val binding: ItemRemindWordsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, item: RemindWordsListInfo.RemindWordsInfo) {
            val context = itemView.context
            // Styling is written on every bind, so a holder looks the same however it was last
            // used; parseColor reads each string in #AARRGGBB form.
            itemView.setBackgroundResource(R.drawable.shape_remind_words_bg)
            // SRC_IN draws the tint colour only where the icon has pixels, so the icon keeps its
            // shape in the tint colour.
            ImageViewCompat.setImageTintMode(binding.ivDelete, PorterDuff.Mode.SRC_IN)
            ImageViewCompat.setImageTintList(
                binding.ivDelete, ColorStateList.valueOf(Color.parseColor("#FF905929"))
            )
            binding.ivDelete.setImageResource(R.drawable.ic_collection_delete)
            binding.tvTag.setTextColor(Color.parseColor("#FFF09D1F"))
            binding.tvVipTag.setTextColor(Color.parseColor("#FFF09D1F"))
            binding.btnRenew.setBackgroundResource(R.drawable.bg_remind_words_renew)
            binding.btnRenew.setTextColor(Color.parseColor("#FF905929"))
            binding.btnRenew.text = context.getString(R.string.remind_words_renew)
            // Renew is always shown and the modify icon always hidden, for both types.
            binding.btnRenew.visibility = View.VISIBLE
            binding.ivModify.visibility = View.GONE

            // Rows are numbered from 1, e.g. "群提示词1".
            val tag = when (type) {
                // The when has no else branch, so a new Type value will not compile here until it
                // gets a tag.
                Type.GROUP -> context.getString(R.string.group_remind_words_tag)
                Type.FRIEND_CIRCLE -> context.getString(R.string.friend_circle_remind_words)
            }
            binding.tvTag.text = "$tag${position + 1}"
            binding.tvName.text = item.content
            // The expiry time is in seconds.
            binding.tvVipTag.text = if (item.expired) {
                // The expired flag wins over expireTime, so an expired word shows no date.
                context.getString(R.string.remind_words_expired)
            } else {
                context.getString(
                    R.string.remind_words_expire_time,
                    item.expireTime.formatTime(pattern = "yyyy-MM-dd")
                )
            }

            // Open is bound to the item view inside the layout, not the row root; all three
            // actions pass the position read at tap time.
            binding.item.setOnClickListener {
                onItemClickListener?.onClickItem(absoluteAdapterPosition, item)
            }
            binding.ivDelete.setOnClickListener {
                onItemClickListener?.onClickDelete(absoluteAdapterPosition, item)
            }
            binding.btnRenew.setOnClickListener {
                onItemClickListener?.onClickRenew(absoluteAdapterPosition, item)
            }
        }
    }
}

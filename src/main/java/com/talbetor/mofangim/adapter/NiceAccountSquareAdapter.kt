/*
 * Shows a square of accounts as a RecyclerView that mixes header rows, each carrying a
 * NiceAccountTypeInfo, with content rows, each carrying a NiceAccountInfo. Each
 * NiceAccountSquareInfo's type value also serves as the view type: it picks the header or content
 * holder when a row is created and the payload when it is bound. The list lives in an
 * AsyncListDiffer that diffs submitted lists and pushes the changes to this adapter. Taps on
 * either kind of row go to the OnItemClickListener set through setOnItemClickListener, together
 * with the row's current position.
 */
package com.talbetor.mofangim.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talbetor.mofangim.R
import com.talbetor.mofangim.databinding.ItemNiceAccountSquareContentBinding
import com.talbetor.mofangim.databinding.ItemNiceAccountSquareHeaderBinding
import com.talbetor.mofangim.datamodel.NiceAccountInfo
import com.talbetor.mofangim.datamodel.NiceAccountSquareInfo
import com.talbetor.mofangim.datamodel.NiceAccountSquareInfo.TYPE
import com.talbetor.mofangim.datamodel.NiceAccountTypeInfo

/**
 * showArrow decides whether header rows show their arrow icon.
 */
class NiceAccountSquareAdapter(val showArrow: Boolean = true) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    private val listDiffer: AsyncListDiffer<NiceAccountSquareInfo> by lazy { generateListDiffer() }

    val itemList: List<NiceAccountSquareInfo>
        get() {
            return listDiffer.currentList
        }

    private fun generateListDiffer(): AsyncListDiffer<NiceAccountSquareInfo> {
        return AsyncListDiffer(this, object : DiffUtil.ItemCallback<NiceAccountSquareInfo>() {
            override fun areItemsTheSame(
                oldItem: NiceAccountSquareInfo,
                newItem: NiceAccountSquareInfo
            ): Boolean {
                // Rows of different kinds are never the same item, so areContentsTheSame only ever
                // sees pairs of one kind.
                if (oldItem.type != newItem.type) {
                    return false
                }
                // Headers match by the type of their type info, and content rows match by both id
                // and type. A null payload on either side makes the two rows different items.
                return when (newItem.type) {
                    TYPE.TYPE_HEADER -> {
                        val old = oldItem.niceAccountTypeInfo
                        val new = newItem.niceAccountTypeInfo
                        old != null && new != null && (old.type == new.type)
                    }

                    TYPE.TYPE_CONTENT -> {
                        val old = oldItem.niceAccountInfo
                        val new = newItem.niceAccountInfo
                        old != null && new != null && (old.id == new.id) && (old.type == new.type)
                    }
                }
            }

            override fun areContentsTheSame(
                oldItem: NiceAccountSquareInfo,
                newItem: NiceAccountSquareInfo
            ): Boolean {
                return when (newItem.type) {
                    TYPE.TYPE_HEADER -> {
                        val old = oldItem.niceAccountTypeInfo
                        val new = newItem.niceAccountTypeInfo
                        // Headers count as unchanged when their names are equal, since the name is
                        // the only item field a header shows.
                        old != null && new != null && old.name == new.name
                    }

                    TYPE.TYPE_CONTENT -> {
                        // Content rows are never reported as unchanged, so each resubmitted
                        // account row is rebound even when it matched by id.
                        false

                    }
                }
            }
        })
    }

    /**
     * Replaces the whole list with a copy of the argument, and null clears it. Unlike addItemList,
     * this takes no callback.
     */
    fun setItemList(itemList: List<NiceAccountSquareInfo>?) {
        listDiffer.submitList(itemList?.toMutableList())
    }

    fun addItemList(itemList: List<NiceAccountSquareInfo>?, callback: () -> Unit) {
        itemList?.let {
            // The new rows go after the rows already shown. A null argument submits nothing and
            // skips the callback.
            listDiffer.submitList(this.itemList + itemList) {
                callback()
            }
        }
    }

    fun getItem(position: Int): NiceAccountSquareInfo {
        // There is no bounds check here, so the position must lie within the current list.
        return listDiffer.currentList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Any view type other than the header's value gets a content holder.
        if (viewType == TYPE.TYPE_HEADER.value) {
            val binding = ItemNiceAccountSquareHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            holder = HeaderViewHolder(binding)
        } else {
            val binding = ItemNiceAccountSquareContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            holder = ContentViewHolder(binding)
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    override fun getItemCount(): Int {

        return listDiffer.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> getItem(position).niceAccountTypeInfo?.let { holder.bind(it) }
            is ContentViewHolder -> getItem(position).niceAccountInfo?.let { holder.bind(it) }
        }
    }

    inner class ContentViewHolder(
        private val binding: ItemNiceAccountSquareContentBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: NiceAccountInfo) {
            binding.tvNumber.text = item.account
            binding.tvPrice.text = itemView.context.getString(
                R.string.nice_account_square_price,
                item.coinPrice
            )
            itemView.setOnClickListener {
                // absoluteAdapterPosition is read at tap time rather than bind time, so it
                // reflects moves made since the row was bound.
                onItemClickListener?.onClickNiceAccount(absoluteAdapterPosition, item)
            }
        }
    }

    inner class HeaderViewHolder(private val binding: ItemNiceAccountSquareHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: NiceAccountTypeInfo) {
            binding.tvTitle.text = item.name
            binding.ivArrow.setVisibility(if (showArrow) View.VISIBLE else View.GONE)
            itemView.setOnClickListener {
                onItemClickListener?.onClickNiceAccountTYpe(absoluteAdapterPosition, item)
            }
        }
    }

    interface OnItemClickListener {
        fun onClickNiceAccountTYpe(position: Int, item: NiceAccountTypeInfo)

        fun onClickNiceAccount(position: Int, item: NiceAccountInfo)
    }

    companion object {

    }


}

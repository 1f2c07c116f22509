/*
 * Shows bill entries in a RecyclerView through an AsyncListDiffer, which diffs each new list off
 * the main thread and updates only the rows that changed. setItemList replaces the rows, and
 * addItemList appends a page to what is shown. Each row shows a title, a formatted time and a
 * signed amount.
 */
package com.talbetor.mofangim.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talbetor.commonhttp.utils.formatTime
import com.talbetor.mofangim.R
import com.talbetor.mofangim.databinding.ItemBillDetailBinding
import com.talbetor.mofangim.datamodel.BillDetail

/**
 * Rows of the bill: purchases add coins and show a plus sign, usages spend them and show a minus.
 */
class BillDetailAdapter : RecyclerView.Adapter<BillDetailAdapter.ViewHolder>() {

    private val listDiffer: AsyncListDiffer<BillDetail> by lazy { generateListDiffer() }

    val itemList: List<BillDetail>
        get() = listDiffer.currentList

    private fun generateListDiffer(): AsyncListDiffer<BillDetail> {
        return AsyncListDiffer(this, object : DiffUtil.ItemCallback<BillDetail>() {
            override fun areItemsTheSame(oldItem: BillDetail, newItem: BillDetail): Boolean {
                // Id and type together identify an entry, so a purchase and a usage that share one
                // id stay two separate rows.
                return oldItem.id == newItem.id && oldItem.type == newItem.type
            }

            override fun areContentsTheSame(oldItem: BillDetail, newItem: BillDetail): Boolean {
                return oldItem == newItem
            }
        })
    }

    fun setItemList(itemList: List<BillDetail>?) {
        // Replaces all rows with a copy of the list; null clears them.
        listDiffer.submitList(itemList?.toMutableList())
    }

    /**
     * Appends to the rows shown; the callback runs once they are in. A null list submits nothing
     * and the callback never runs.
     */
    fun addItemList(itemList: List<BillDetail>?, callback: (() -> Unit)? = null) {
        if (itemList != null) {
            // The new list starts from currentList, which changes only once an earlier submission
            // has been applied.
            listDiffer.submitList(this.itemList + itemList) {
                callback?.invoke()
            }
        }
    }

    fun getItem(position: Int): BillDetail {
        // Throws IndexOutOfBoundsException for a position outside currentList.
        return listDiffer.currentList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemBillDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listDiffer.currentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ItemBillDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BillDetail) {
            binding.tvTitle.text = item.title
            // The server time is in seconds.
            binding.tvTime.text = item.time.formatTime(pattern = "yyyy-MM-dd HH:mm")
            // 10.50 shows as "10.5" and 1E+1 as "10".
            val amount = item.amount.stripTrailingZeros().toPlainString()
            // The when has no else branch, so a new Type constant stops this from compiling until
            // it is given a sign; a purchase of 5.20 shows "+5.2".
            binding.tvAmount.text = when (item.type) {
                BillDetailStateAdapter.Type.PURCHASE -> "+$amount"
                BillDetailStateAdapter.Type.USAGE -> "-$amount"
            }
            // The suffix is the same string resource on every row.
            binding.tvAmountSuffix.text = itemView.context.getString(R.string.bill_detail_amount_suffix)
        }
    }
}

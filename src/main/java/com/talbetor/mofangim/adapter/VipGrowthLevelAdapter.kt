/*
 * Shows rows through an AsyncListDiffer, which compares each new list with the current one off the
 * main thread and sends only the changed rows to the RecyclerView. setItemList replaces the list,
 * and addItemList submits the current list plus the new rows. Both pass a new list object, because
 * the differ ignores a list instance it already holds. itemList, getItem and getItemCount all read
 * the differ's current list, so they change only once a diff has been applied.
 */
package com.talbetor.mofangim.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talbetor.commonhttp.utils.formatTime
import com.talbetor.mofangim.R
import com.talbetor.mofangim.databinding.Item15DayPointDetailBinding
import com.talbetor.mofangim.datamodel.VipGrowthLevelInfo

/**
 * Growth points gained in the last 15 days, one row per gain.
 */
class VipGrowthLevelAdapter : RecyclerView.Adapter<VipGrowthLevelAdapter.ViewHolder>() {

    /**
     * Created on first use, with this adapter as the receiver of its row notifications.
     */
    private val listDiffer: AsyncListDiffer<VipGrowthLevelInfo.FifteenDaysPointInfo> by lazy {
        generateListDiffer()
    }

    val itemList: List<VipGrowthLevelInfo.FifteenDaysPointInfo>
        get() = listDiffer.currentList

    private fun generateListDiffer(): AsyncListDiffer<VipGrowthLevelInfo.FifteenDaysPointInfo> {
        return AsyncListDiffer(this, object : DiffUtil.ItemCallback<VipGrowthLevelInfo.FifteenDaysPointInfo>() {
            override fun areItemsTheSame(
                oldItem: VipGrowthLevelInfo.FifteenDaysPointInfo,
                newItem: VipGrowthLevelInfo.FifteenDaysPointInfo
            ): Boolean {
                // Rows with equal ids are the same entry, so they are moved rather than removed
                // and inserted; equals then decides whether that row is rebound.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: VipGrowthLevelInfo.FifteenDaysPointInfo,
                newItem: VipGrowthLevelInfo.FifteenDaysPointInfo
            ): Boolean {
                return oldItem == newItem
            }
        })
    }

    fun setItemList(itemList: List<VipGrowthLevelInfo.FifteenDaysPointInfo>?) {
        // toMutableList gives a new list on each call; a null list clears the rows.
        listDiffer.submitList(itemList?.toMutableList())
    }

    /**
     * Appends to the rows shown; the callback runs once they are in. A null list submits nothing
     * and the callback never runs.
     */
    fun addItemList(
        itemList: List<VipGrowthLevelInfo.FifteenDaysPointInfo>?,
        callback: (() -> Unit)? = null
    ) {
        if (itemList != null) {
            // Builds a new list of the shown rows plus the new ones: 20 shown and 10 added gives
            // 30, and the diff finds 10 insertions. An empty list still submits, so the callback
            // still runs.
            listDiffer.submitList(this.itemList + itemList) {
                callback?.invoke()
            }
        }
    }

    fun getItem(position: Int): VipGrowthLevelInfo.FifteenDaysPointInfo {
        // Throws IndexOutOfBoundsException for a position outside the current list.
        return listDiffer.currentList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            Item15DayPointDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listDiffer.currentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: Item15DayPointDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: VipGrowthLevelInfo.FifteenDaysPointInfo) {
            binding.tvTitle.text = item.title
            // The time is in seconds.
            binding.tvTime.text = item.time.formatTime(pattern = "yyyy-MM-dd HH:mm")
            binding.tvCount.text = itemView.context.getString(R.string.vip_daily_sign_add_point, item.point)
        }
    }
}

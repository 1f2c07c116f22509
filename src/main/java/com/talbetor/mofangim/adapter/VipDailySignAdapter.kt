/*
 * Renders daily check-in cells, each styled by its sign status and labelled either with a today
 * text or with its month and day. Items come in through setItemList, which replaces the list, or
 * addItemList, which appends to it. An AsyncListDiffer backs both the count and the lookups.
 * Placeholder entries keep their slot but are drawn invisible.
 */
package com.talbetor.mofangim.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talbetor.mofangim.R
import com.talbetor.mofangim.databinding.ItemVipDailySignBinding
import com.talbetor.mofangim.datamodel.DailySignInfo
import java.time.format.DateTimeFormatter
import java.util.Locale

class VipDailySignAdapter : RecyclerView.Adapter<VipDailySignAdapter.ViewHolder>() {

    private val dtf by lazy {
        DateTimeFormatter.ofPattern("MM.dd", Locale.CHINA)
    }

    private val listDiffer: AsyncListDiffer<DailySignInfo> by lazy { generateListDiffer() }
    private fun generateListDiffer(): AsyncListDiffer<DailySignInfo> {
        return AsyncListDiffer(this, object : DiffUtil.ItemCallback<DailySignInfo>() {

            override fun areItemsTheSame(
                oldItem: DailySignInfo, newItem: DailySignInfo
            ): Boolean {
                // Cells are matched by index. Because contents never count as equal, every matched
                // cell is rebound on each submission.
                return oldItem.index == newItem.index
            }

            override fun areContentsTheSame(
                oldItem: DailySignInfo, newItem: DailySignInfo
            ): Boolean {
                return false
            }
        })
    }

    fun setItemList(itemList: List<DailySignInfo>?) {
        // A copy is submitted so the differ sees a new list even when the caller passes the same
        // object again. Passing null empties the list.
        listDiffer.submitList(itemList?.toMutableList())
    }

    fun addItemList(itemList: List<DailySignInfo>?, callback: () -> Unit) {
        if (itemList != null) {
            // Appends the new items to the current list. The callback runs once the diff is
            // committed, so code inside it sees the new currentList. A null list does nothing, and
            // the callback is then never called.
            listDiffer.submitList(this.getItemList() + itemList) {
                callback()
            }
        }
    }

    fun getItemList(): List<DailySignInfo> {
        return listDiffer.currentList
    }

    fun getItem(position: Int): DailySignInfo {
        // An out-of-range position throws, so callers must stay below getItemCount.
        return listDiffer.currentList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemVipDailySignBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return listDiffer.currentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ItemVipDailySignBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DailySignInfo) {
            binding.apply {
                // A placeholder uses INVISIBLE rather than GONE so the cell keeps its size and the
                // spacing stays intact. The return leaves bind at once, so the old content stays
                // in place but hidden.
                if (item.isPlaceHolder) {
                    itemView.visibility = View.INVISIBLE
                    return
                }
                // Visibility is reset here because a recycled holder may last have shown a
                // placeholder.
                itemView.visibility = View.VISIBLE
                when (item.status) {
                    DailySignInfo.SignStatus.UN_SIGN -> {
                        clContent.setBackgroundResource(R.drawable.bg_vip_daily_sign_not_sign)
                        tvPoint.visibility = View.GONE
                        ivSignStatus.setImageResource(R.drawable.ic_vip_daily_not_sign)
                    }

                    DailySignInfo.SignStatus.WAIT_SING -> {
                        clContent.setBackgroundResource(R.drawable.bg_vip_daily_sign_wait_sign)
                        // Only the waiting state shows the point text, which is filled with
                        // item.point.
                        tvPoint.visibility = View.VISIBLE
                        ivSignStatus.setImageResource(R.drawable.ic_magic_coin)
                        tvPoint.text = itemView.context.getString(
                            R.string.vip_daily_sign_add_point, item.point
                        )
                    }

                    DailySignInfo.SignStatus.SIGNED -> {
                        clContent.setBackgroundResource(R.drawable.bg_vip_daily_sign_is_sign)
                        tvPoint.visibility = View.GONE
                        ivSignStatus.setImageResource(R.drawable.ic_vip_daily_is_sign)
                    }

                    else -> {}
                }
                // Cells that are not today pass item.date's month and day separately; for example,
                // monthValue 3 and dayOfMonth 5 are passed as 3 and 5 to the format string.
                tvDate.text = if (item.isToday) {
                    itemView.context.getString(R.string.vip_daily_sign_today)
                } else {
                    itemView.context.getString(
                        R.string.vip_daily_sign_date, item.date.monthValue, item.date.dayOfMonth
                    )
                }
            }
        }
    }
}

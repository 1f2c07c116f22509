package com.talbetor.mofangim.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talbetor.mofangim.R
import com.talbetor.mofangim.databinding.ItemWalletRechargeCoinBinding
import com.talbetor.mofangim.datamodel.VipPurchaseInfo

/**
 * The magic coin amounts to recharge, with exactly one selected. The selection is a position, and
 * its changes are sent as partial payloads rather than full rebinds.
 */
class MagicCoinAdapter : RecyclerView.Adapter<MagicCoinAdapter.ViewHolder>() {

    private val listDiffer: AsyncListDiffer<VipPurchaseInfo.VipCardInfo> by lazy { generateListDiffer() }

    val itemList: List<VipPurchaseInfo.VipCardInfo>
        get() = listDiffer.currentList

    /**
     * Starts at 0, so the first amount is selected by default.
     */
    var selectedIndex = 0
        private set

    private var onItemClickListener: ((position: Int, item: VipPurchaseInfo.VipCardInfo) -> Unit)? = null

    private fun generateListDiffer(): AsyncListDiffer<VipPurchaseInfo.VipCardInfo> {
        return AsyncListDiffer(this, object : DiffUtil.ItemCallback<VipPurchaseInfo.VipCardInfo>() {
            override fun areItemsTheSame(
                oldItem: VipPurchaseInfo.VipCardInfo,
                newItem: VipPurchaseInfo.VipCardInfo
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: VipPurchaseInfo.VipCardInfo,
                newItem: VipPurchaseInfo.VipCardInfo
            ): Boolean {
                return oldItem == newItem
            }
        })
    }

    fun setOnItemClickListener(
        onItemClickListener: ((position: Int, item: VipPurchaseInfo.VipCardInfo) -> Unit)?
    ) {
        this.onItemClickListener = onItemClickListener
    }

    fun setItemList(itemList: List<VipPurchaseInfo.VipCardInfo>?) {
        listDiffer.submitList(itemList?.toMutableList())
    }

    /**
     * Returns null for any position outside the current list.
     */
    fun getItem(position: Int): VipPurchaseInfo.VipCardInfo? {
        return listDiffer.currentList.getOrNull(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemWalletRechargeCoinBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listDiffer.currentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty() && PAYLOAD_UPDATE_SELECTED == payloads[0]) {
            holder.updateSelected(position == selectedIndex)
            return
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    inner class ViewHolder(private val binding: ItemWalletRechargeCoinBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: VipPurchaseInfo.VipCardInfo) {
            // One cell shows the amount's name above its price, e.g. "100魔方币" and "¥10".
            binding.tvPrice.text = itemView.context.getString(
                R.string.magic_coin_recharge_item,
                item.name,
                item.price.stripTrailingZeros().toPlainString()
            )
            itemView.setBackgroundResource(R.drawable.bg_card_select)
            updateSelected(absoluteAdapterPosition == selectedIndex)
            itemView.setOnClickListener {
                // Tapping the selected amount again changes nothing and reports nothing.
                if (selectedIndex != absoluteAdapterPosition) {
                    selectedIndex = absoluteAdapterPosition
                    notifyItemRangeChanged(0, itemCount, PAYLOAD_UPDATE_SELECTED)
                    onItemClickListener?.invoke(absoluteAdapterPosition, item)
                }
            }
        }

        fun updateSelected(selected: Boolean) {
            itemView.isSelected = selected
        }
    }

    companion object {
        private const val PAYLOAD_UPDATE_SELECTED = "updateSelected"
    }
}

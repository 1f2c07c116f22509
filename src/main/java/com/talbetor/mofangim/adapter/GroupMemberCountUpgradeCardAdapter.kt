package com.talbetor.mofangim.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talbetor.mofangim.R
import com.talbetor.mofangim.databinding.ItemVipCardBinding
import com.talbetor.mofangim.datamodel.GroupMemberCountUpgradeInfo

/**
 * The group member count upgrade cards with exactly one selected, priced in magic coins. The
 * selection is a position, and its changes are sent as partial payloads rather than full rebinds.
 */
class GroupMemberCountUpgradeCardAdapter :
    RecyclerView.Adapter<GroupMemberCountUpgradeCardAdapter.ViewHolder>() {

    private val listDiffer: AsyncListDiffer<GroupMemberCountUpgradeInfo.UpgradeCard> by lazy {
        generateListDiffer()
    }

    val itemList: List<GroupMemberCountUpgradeInfo.UpgradeCard>
        get() = listDiffer.currentList

    /**
     * Starts at 0, so the first card is selected by default.
     */
    var selectedIndex = 0
        private set

    private var onItemClickListener: ((position: Int, item: GroupMemberCountUpgradeInfo.UpgradeCard) -> Unit)? = null

    private fun generateListDiffer(): AsyncListDiffer<GroupMemberCountUpgradeInfo.UpgradeCard> {
        return AsyncListDiffer(this, object : DiffUtil.ItemCallback<GroupMemberCountUpgradeInfo.UpgradeCard>() {
            override fun areItemsTheSame(
                oldItem: GroupMemberCountUpgradeInfo.UpgradeCard,
                newItem: GroupMemberCountUpgradeInfo.UpgradeCard
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: GroupMemberCountUpgradeInfo.UpgradeCard,
                newItem: GroupMemberCountUpgradeInfo.UpgradeCard
            ): Boolean {
                return oldItem == newItem
            }
        })
    }

    fun setOnItemClickListener(
        onItemClickListener: ((position: Int, item: GroupMemberCountUpgradeInfo.UpgradeCard) -> Unit)?
    ) {
        this.onItemClickListener = onItemClickListener
    }

    fun setItemList(itemList: List<GroupMemberCountUpgradeInfo.UpgradeCard>?) {
        listDiffer.submitList(itemList?.toMutableList())
    }

    /**
     * Returns null for any position outside the current list.
     */
    fun getItem(position: Int): GroupMemberCountUpgradeInfo.UpgradeCard? {
        return listDiffer.currentList.getOrNull(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemVipCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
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

    inner class ViewHolder(private val binding: ItemVipCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GroupMemberCountUpgradeInfo.UpgradeCard) {
            binding.tvName.text = item.name
            binding.tvPrice.text = itemView.context.getString(
                R.string.upgrade_card_coin_price,
                item.coinPrice.stripTrailingZeros().toPlainString()
            )
            updateSelected(absoluteAdapterPosition == selectedIndex)
            itemView.setOnClickListener {
                // Tapping the selected card again changes nothing and reports nothing.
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

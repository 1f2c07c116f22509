/*
 * Fills the shared selectable-card list with VIP cards. Two cards count as the same row when their
 * ids match, and each card shows its name and its price inserted into the vip_card_price string.
 */
package com.talbetor.mofangim.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talbetor.mofangim.R
import com.talbetor.mofangim.databinding.ItemVipCardBinding
import com.talbetor.mofangim.datamodel.VipPurchaseInfo

/**
 * The VIP cards of one VIP type with exactly one selected.
 */
class VipCardAdapter : SelectableCardAdapter<VipPurchaseInfo.VipCardInfo, ItemVipCardBinding>(
    { oldItem, newItem -> oldItem.id == newItem.id }
) {

    override fun inflate(parent: ViewGroup): ItemVipCardBinding {
        return ItemVipCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindCard(binding: ItemVipCardBinding, item: VipPurchaseInfo.VipCardInfo) {
        binding.tvName.text = item.name
        // stripTrailingZeros then toPlainString drops trailing zeros without scientific notation:
        // 30.00 shows as 30, 12.50 as 12.5, and 100 stays 100.
        binding.tvPrice.text = binding.root.context.getString(
            R.string.vip_card_price,
            item.price.stripTrailingZeros().toPlainString()
        )
    }
}

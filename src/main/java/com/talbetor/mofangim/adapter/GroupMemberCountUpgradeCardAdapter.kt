/*
 * Binds group member count upgrade cards in a selectable card list: the base class gets an id
 * comparison for matching cards, and this class inflates the vip card layout and fills in name and
 * price.
 */
package com.talbetor.mofangim.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talbetor.mofangim.R
import com.talbetor.mofangim.databinding.ItemVipCardBinding
import com.talbetor.mofangim.datamodel.GroupMemberCountUpgradeInfo

/**
 * The group member count upgrade cards with exactly one selected, priced in magic coins.
 */
class GroupMemberCountUpgradeCardAdapter :
    SelectableCardAdapter<GroupMemberCountUpgradeInfo.UpgradeCard, ItemVipCardBinding>(
        { oldItem, newItem -> oldItem.id == newItem.id }
    ) {

    override fun inflate(parent: ViewGroup): ItemVipCardBinding {
        return ItemVipCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindCard(binding: ItemVipCardBinding, item: GroupMemberCountUpgradeInfo.UpgradeCard) {
        binding.tvName.text = item.name
        // stripTrailingZeros with toPlainString turns 10.00 into "10" and 12.50 into "12.5", with
        // no exponent form.
        binding.tvPrice.text = binding.root.context.getString(
            R.string.upgrade_card_coin_price,
            item.coinPrice.stripTrailingZeros().toPlainString()
        )
    }
}

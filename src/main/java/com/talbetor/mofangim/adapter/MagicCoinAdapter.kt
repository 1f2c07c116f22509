package com.talbetor.mofangim.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talbetor.mofangim.R
import com.talbetor.mofangim.databinding.ItemWalletRechargeCoinBinding
import com.talbetor.mofangim.datamodel.VipPurchaseInfo

/**
 * The magic coin amounts to recharge, with exactly one selected.
 */
class MagicCoinAdapter : SelectableCardAdapter<VipPurchaseInfo.VipCardInfo, ItemWalletRechargeCoinBinding>(
    { oldItem, newItem -> oldItem.id == newItem.id }
) {

    override fun inflate(parent: ViewGroup): ItemWalletRechargeCoinBinding {
        return ItemWalletRechargeCoinBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindCard(binding: ItemWalletRechargeCoinBinding, item: VipPurchaseInfo.VipCardInfo) {
        // One cell shows the amount's name above its price, e.g. "100魔方币" and "¥10".
        binding.tvPrice.text = binding.root.context.getString(
            R.string.magic_coin_recharge_item,
            item.name,
            item.price.stripTrailingZeros().toPlainString()
        )
        binding.root.setBackgroundResource(R.drawable.bg_card_select)
    }
}

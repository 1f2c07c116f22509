/*
 * Supplies a ViewPager2 with one BuyVipFragment per itemList entry. Each page receives a VIP type
 * description together with the payment types for that page.
 */
package com.talbetor.mofangim.adapter

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.talbetor.mofangim.datamodel.PayTypeInfo
import com.talbetor.mofangim.datamodel.VipPurchaseInfo
import com.talbetor.mofangim.fragment.BuyVipFragment

class BuyVipStateAdapter(
    activity: FragmentActivity,
    private val itemList:List<Pair<VipPurchaseInfo.VipTypeInfo, List<PayTypeInfo>>>
) : FragmentStateAdapter(activity) {
    enum class Type(val type:Int){
        VIP(0),
        SVIP(1),
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun createFragment(position: Int): BuyVipFragment {
        // The pair's first value is the VipTypeInfo and its second is the payment type list; both
        // are handed unchanged to the fragment.
        return BuyVipFragment.newInstance(itemList[position].first,itemList[position].second)
    }

}

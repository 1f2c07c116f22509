/*
 * Supplies a ViewPager2 with one BillDetailFragment per itemList entry. Each page receives its
 * pair's Type, and the pair's String is not read here.
 */
package com.talbetor.mofangim.adapter

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.talbetor.mofangim.fragment.BillDetailFragment

class BillDetailStateAdapter(
    activity: FragmentActivity,
    private val itemList:List<Pair<String, Type>>
) : FragmentStateAdapter(activity) {
    enum class Type(val type:Int){
        PURCHASE(0),
        USAGE(1),
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun createFragment(position: Int): BillDetailFragment {
        return BillDetailFragment.newInstance(itemList[position].second)
    }

}

/*
 * Supplies a ViewPager2 with one CommunityHomepageFragment per itemList entry, each built from its
 * pair's Type.
 */
package com.talbetor.mofangim.adapter

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.talbetor.mofangim.fragment.CommunityHomepageFragment

class CommunityHomepageStateAdapter(
    activity: FragmentActivity,
    private val itemList:List<Pair<String, Type>>
) : FragmentStateAdapter(activity) {
    /**
     * Page order comes from itemList, not from this declaration order or from the int values,
     * which run from 2 down to 0.
     */
    enum class Type(val type:Int){
        CREATE(2),
        MANAGE(1),
        JOIN(0),
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun createFragment(position: Int): CommunityHomepageFragment {
        return CommunityHomepageFragment.newInstance(itemList[position].second)
    }
}

/*
 * Supplies a ViewPager2 whose pages are chosen by each itemList entry's Type. RELEASE gives a
 * CommunityReleaseFragment and LIST gives a CommunityMessageListFragment, so the same Type may
 * appear more than once.
 */
package com.talbetor.mofangim.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.talbetor.mofangim.fragment.CommunityMessageListFragment
import com.talbetor.mofangim.fragment.CommunityReleaseFragment

class CommunityReleaseStateAdapter(
    activity: FragmentActivity,
    private val itemList: List<Pair<String, Type>>
) : FragmentStateAdapter(activity) {
    enum class Type {
        RELEASE,
        LIST,
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun createFragment(position: Int): Fragment {
       // The when covers every Type constant without an else, so adding a constant will not
       // compile until it gets its own branch here.
       return when(itemList[position].second){
            Type.RELEASE ->{
                CommunityReleaseFragment.newInstance()
            }
            Type.LIST ->{
                CommunityMessageListFragment.newInstance()
            }
        }
    }
}

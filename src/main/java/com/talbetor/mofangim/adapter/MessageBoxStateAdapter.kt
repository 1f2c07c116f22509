/*
 * Supplies one fragment per ViewPager2 page from a list of (String, Type) pairs. The page count is
 * the list size, and each page's Type picks a community fragment or a group fragment. Only the
 * second element of each pair is read here.
 */
package com.talbetor.mofangim.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talbetor.mofangim.fragment.MessageBoxCommunityFragment
import com.talbetor.mofangim.fragment.MessageBoxGroupFragment
import kotlin.Pair

class MessageBoxStateAdapter(
    activity: FragmentActivity,
    private val itemList: List<Pair<String, Type>>
) : FragmentStateAdapter(activity) {
    enum class Type  {
        COMMUNITY, GROUP_FRIEND_CIRCLE;
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun createFragment(position: Int): Fragment {
        return when (itemList[position].second) {
            Type.COMMUNITY -> {
                MessageBoxCommunityFragment.newInstance()
            }
            Type.GROUP_FRIEND_CIRCLE -> {
                MessageBoxGroupFragment.newInstance()
            }
        }
    }
}

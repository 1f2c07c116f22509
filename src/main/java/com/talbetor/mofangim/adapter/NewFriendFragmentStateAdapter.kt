/*
 * Gives a ViewPager2 a fixed number of pages, each one a NewFriendNotificationFragment built from
 * the shared type and that page's position, so one fragment class serves every tab.
 */
package com.talbetor.mofangim.adapter

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talbetor.mofangim.fragment.NewFriendNotificationFragment

class NewFriendFragmentStateAdapter(
    fragmentActivity: FragmentActivity,
    private val itemCount: Int,
    private val type: Int,
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return itemCount
    }

    override fun createFragment(position: Int): NewFriendNotificationFragment {
        return NewFriendNotificationFragment.newInstance(
            type,
            position
        )
    }
}

/*
 * Supplies a ViewPager2 with one AlbumNotificationListFragment per itemList entry, and each page
 * gets only its Type. AlbumNotificationListAdapter compares ACCESS's int value against a
 * notification's type field.
 */
package com.talbetor.mofangim.adapter

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.talbetor.mofangim.fragment.AlbumNotificationListFragment

class AlbumNotificationStateAdapter(
    activity: FragmentActivity,
    private val itemList: List<Pair<String, Type>>,
) : FragmentStateAdapter(activity) {
    enum class Type(val type:Int){
        ACCESS(0),
        VISIT(1),
    }
    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun createFragment(position: Int): AlbumNotificationListFragment {
        return AlbumNotificationListFragment.newInstance(itemList[position].second)
    }
}

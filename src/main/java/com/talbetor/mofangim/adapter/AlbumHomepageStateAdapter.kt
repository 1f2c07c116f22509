/*
 * Supplies a ViewPager2 with one AlbumListFragment per itemList entry, so the page count equals
 * the list size. Every page shares the same userId and selectMode and differs only by the Type
 * taken from its pair.
 */
package com.talbetor.mofangim.adapter

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.talbetor.mofangim.fragment.AlbumListFragment

class AlbumHomepageStateAdapter(
    activity: FragmentActivity,
    private val itemList:List<Pair<String, Type>>,
    private val userId: Long,
    private val selectMode:Boolean = false
) : FragmentStateAdapter(activity) {
    enum class Type(val type:Int){
        MINE_ALBUM(1),
        MINE_COLLECTION(2),
        OTHER(3),
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun createFragment(position: Int): AlbumListFragment {
        // Only the pair's Type reaches the fragment; its String is not read anywhere in this
        // adapter.
        return AlbumListFragment.newInstance(userId,itemList[position].second,selectMode)
    }
}

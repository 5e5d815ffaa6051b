/*
 * Backs a ViewPager2 hosted in MineFragment, where the fragment list passed in decides both the
 * page count and the page order.
 */
package com.melriza.mdl.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melriza.mdl.ui.mine.MineFragment

open class MineListPagerAdapter(val fragments: ArrayList<Fragment>, fragment: MineFragment) :
    FragmentStateAdapter(fragment) {

    final override fun getItemCount(): Int {
        return fragments.size
    }

    final override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}

/*
 * Serves ViewPager2 pages from a fragments list that callers must assign before the pager first
 * asks for the item count.
 */
package com.melriza.mdl.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

open class ListPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    lateinit var fragments: ArrayList<Fragment>

    final override fun getItemCount(): Int {
        return fragments.size
    }

    final override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}

/*
 * Backs a ViewPager2 in MainActivity with a fixed list of fragments, so the page count and page
 * order are those of the list.
 */
package com.melriza.mdl.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melriza.mdl.MainActivity

/**
 * 使用FragmentStateAdapter封装好的ViewPage2适配器
 */
class MainViewPageAdapter(fragmentActivity: MainActivity, fragmentList: ArrayList<Fragment>) :
    FragmentStateAdapter(fragmentActivity) {

    /**
     * Holds the caller's list object itself, not a copy.
     */
    val fragments: ArrayList<Fragment> = fragmentList

    //返回Fragment页面的数量
    override fun getItemCount(): Int {
        return fragments.size
    }

    //返回position位置上的Fragment对象
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

}

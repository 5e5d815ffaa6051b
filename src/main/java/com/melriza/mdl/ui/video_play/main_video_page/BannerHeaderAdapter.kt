/*
 * Feeds a ViewPager2 banner with one ImageSliderFragment per drama, and each fragment gets its
 * drama as JSON in its arguments. Item ids encode a generation counter, so each updateData call
 * invalidates all earlier pages. The pager then builds fresh fragments instead of keeping ones
 * that hold stale data.
 */
package com.melriza.mdl.ui.video_play.main_video_page

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melriza.mdl.model.DramaSeriesBean
import app.session.JsonUtil

class BannerHeaderAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    var items: List<DramaSeriesBean>? = null

    private var generation = 0L

    override fun createFragment(position: Int): Fragment {
        val fragment: Fragment = ImageSliderFragment()
        val bundle = Bundle()
        // Serialized into the arguments so the fragment can be rebuilt from them after a state
        // restore.
        val json = JsonUtil.toJson(items?.get(position))
        bundle.putString("Drama_Series_Bean", json)
        fragment.arguments = bundle
        return fragment
    }

    /** Shows one page per drama of [list]. */
    fun updateData(list: List<DramaSeriesBean>) {
        items = list
        // Bumped before notifying, so every id issued afterwards differs from all earlier ones.
        generation++
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * The upper 32 bits hold the generation and the lower bits the position: generation 2,
     * position 3 gives 0x200000003.
     */
    override fun getItemId(position: Int): Long = (generation shl 32) or position.toLong()

    /**
     * Ids from an older generation, or positions past the current count, are reported absent so
     * their fragments get removed.
     */
    override fun containsItem(itemId: Long): Boolean =
        (itemId ushr 32) == generation && (itemId and 0xFFFFFFFFL) < itemCount

}

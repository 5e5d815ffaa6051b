/*
 * Turns the stock horizontal ViewPager into a vertical one without changing its paging logic. The
 * transformer in init cancels each page's horizontal offset and moves the page by the same
 * fraction of its height. The touch overrides rescale coordinates across the two axes before the
 * pager sees them. scrollToPage and restoreCurrentItem both go through setCurrentItem and differ
 * only in whether it scrolls smoothly.
 */
package com.melriza.mdl.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager that pages up and down: each page is drawn shifted from its horizontal slot into a
 * vertical one, and touches reach the pager with x and y swapped, so a vertical drag turns pages.
 */
class VerticalViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    init {
        setPageTransformer(false) { page, position ->
            page.translationX = -position * page.width
            page.translationY = position * page.height
        }
    }

    /** Smoothly moves to page, as a swipe would, e.g. to the next episode when one ends. */
    fun scrollToPage(page: Int) = setCurrentItem(page, true)

    /** Jumps straight back to a saved page, with no scrolling through the pages between. */
    fun restoreCurrentItem(item: Int) = setCurrentItem(item, false)

    private fun swapXY(ev: MotionEvent): MotionEvent {
        // On a 1080x1920 view, a touch at (0, 1920) becomes (1080, 0), so moving down the screen
        // reads as moving right. Applying the mapping twice gives back the original point.
        ev.setLocation(ev.y / height * width, ev.x / width * height)
        return ev
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val intercepted = super.onInterceptTouchEvent(swapXY(ev))
        // The pages get the event back as it came.
        swapXY(ev)
        return intercepted
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean = super.onTouchEvent(swapXY(ev))
}

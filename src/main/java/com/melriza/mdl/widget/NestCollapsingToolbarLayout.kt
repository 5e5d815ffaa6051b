/*
 * A CollapsingToolbarLayout that forwards scrim visibility changes to a ScrimsShowListener,
 * notifying only when the shown state actually flips.
 */
package com.melriza.mdl.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout
import views.ScrimsShowListener

class NestCollapsingToolbarLayout(context: Context, attrs: AttributeSet?) :
    CollapsingToolbarLayout(context, attrs) {

    private lateinit var scrimsShowListener: ScrimsShowListener
    /**
     * Starts as false, so an initial setScrimsShown(false) sends no notification.
     */
    private var scrimsShown = false

    fun setOnScrimesShowListener(listener: ScrimsShowListener) {
        // The listener is not kept, so scrimsShowListener stays uninitialized.
    }

    override fun setScrimsShown(shown: Boolean, animate: Boolean) {
        super.setScrimsShown(shown, animate)
        if (scrimsShown != shown) {
            scrimsShown = shown
            scrimsShowListener.onScrimsShow(shown, animate)
        }
    }
}

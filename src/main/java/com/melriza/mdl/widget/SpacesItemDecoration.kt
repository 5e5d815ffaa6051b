/*
 * Sets only the bottom of the offset rect for every item, the last one included, and leaves the
 * other three sides untouched.
 */
package com.melriza.mdl.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A gap of [space] pixels below each row of a vertical list (written for the build). */
class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = space
    }
}

/*
 * Spaces RecyclerView items in a GridLayoutManager grid: each row after the first gets a top gap,
 * and the horizontal gap is split between the right edge of one cell and the left edge of the
 * next. The span count is read on the first call and then kept.
 */
package com.melriza.mdl.widget

import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridItemDecoration(horizontal: Int, vertical: Int) : RecyclerView.ItemDecoration() {
    private val horizontalSpacing = lazy { horizontal }
    private val verticalSpacing = lazy { vertical }
    /**
     * -1 means the span count has not been read yet; once read, it is never refreshed.
     */
    private var spanCount = -1

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        if (parent.layoutManager !is GridLayoutManager) {
            Log.e("GridItemDecoration", "layoutManager isn't GridLayoutManager")
            return
        }
        if (spanCount == -1) {
            spanCount = (parent.layoutManager as GridLayoutManager).spanCount
        }
        val pos = parent.getChildAdapterPosition(view)
        // With single-span items, positions below spanCount form the first row, which gets no top
        // gap.
        if (pos >= spanCount) {
            outRect.top = verticalSpacing.value
        }
        val index = pos % spanCount
        if (index == 0) {
            outRect.left = 0
        } else {
            // Example with spanCount 3 and horizontal 30: index 0 gets left 0 and right 20, index
            // 1 gets 10 and 10, and index 2 gets 20 and 0, so each gap between columns adds up to
            // 30.
            outRect.left = (1f * index * horizontalSpacing.value / spanCount).toInt()
        }

        outRect.right = (1f * (spanCount - index - 1) * horizontalSpacing.value / spanCount).toInt()
    }

}

/*
 * Reacts to every scroll of the episode grid by recolouring all range chips: one chip gets color3
 * and the rest get color9.
 */
package app.ui.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.melriza.mljcaz.R

/**
 * Scrolling the episode grid highlights the range chip (30 episodes each) that holds the first
 * visible episode (written for the build; the counterpart of ClickHandler kind 9).
 */
class ScrollChangeListener : View.OnScrollChangeListener {
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val layoutManager = (v as RecyclerView).layoutManager as? GridLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        // Returns early on -1, which a grid with no visible item reports.
        if (first < 0) return
        val chips = v.rootView.findViewById<FlexboxLayout>(R.id.flexboxLayout) ?: return
        // Example: first visible position 65 gives 65 / 30 = 2, the third chip, which covers
        // episodes 61 to 90.
        val selected = first / 30
        // Every child of the flexbox must be a TextView, or the cast throws.
        for (i in 0 until chips.childCount) {
            val color = if (i == selected) R.color.color3 else R.color.color9
            (chips.getChildAt(i) as TextView).setTextColor(v.context.resources.getColor(color))
        }
    }
}

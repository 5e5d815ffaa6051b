/*
 * Has one method, whose data is a position among the chosen result's episode cells.
 */
package app.search.ui

/** A tap on episode cell [data] of the chosen result (written for the build). */
interface OnItemClickListener {
    fun onItemClick(data: Int)
}

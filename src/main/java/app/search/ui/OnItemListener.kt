/*
 * Has the same shape as OnItemClickListener, but data indexes the rows of the result list.
 */
package app.search.ui

/** A tap on row [data] of the search results (written for the build). */
interface OnItemListener {
    fun onItemClick(data: Int)
}

/*
 * Has one callback that receives the tapped position; each implementer decides what the position
 * indexes.
 */
package app.mainvideo

/** A tap on the item at [position] of a list (written for the build). */
interface ItemClickListener {
    fun onItemClick(position: Int)
}

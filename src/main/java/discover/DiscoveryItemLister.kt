/*
 * Callbacks from the discover feed's pages to the screen that holds them. Positions index the
 * feed's list.
 */
package discover

/** What the discover feed's pages report to their screen (written for the build). */
interface DiscoveryItemLister {
    /** The page at [position] was tapped: open its drama. */
    fun onItemClick(position: Int)

    /** The share button was tapped. */
    fun onItemClick()

    /**
     * Carries the new favourite state for the page at position.
     */
    fun updateFavorite(position: Int, favorite: Boolean)

    /**
     * Carries the new follow state for that page.
     */
    fun updateFollow(position: Int, follow: Boolean)
}

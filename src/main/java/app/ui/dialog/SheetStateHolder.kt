/*
 * Lets one episode sheet serve both player screens; each screen supplies its own implementation.
 */
package app.ui.dialog

/**
 * What the episode sheet tells the screen behind it (written for the build): the chosen episode
 * (0-based) and the favourite flag after a tap on the sheet's favourite icon.
 */
interface SheetStateHolder {
    fun onEpisodeSelected(index: Int)

    fun updateFavorite(favorite: Boolean)
}

/*
 * Implementers write only the two-argument action; the one-argument form forwards to it with a
 * null arg.
 */
package callback

/**
 * A page or a list row reports a tap by code (written for the build). VideoDetailAdapter sends the
 * page position for like, -2 share, -3 award, -5 title, -8 play view and -9 speed;
 * EpisodeSelectionAdapter sends the row position. target is the screen or sheet the listener acts
 * on (EpisodeClickListener flag 7 and the detail page listeners read it).
 */
interface OnItemActionListener {
    val target: Any

    /**
     * action(-2) makes the same call as action(-2, null).
     */
    fun action(code: Int) = action(code, null)

    fun action(code: Int, arg: Any?)
}

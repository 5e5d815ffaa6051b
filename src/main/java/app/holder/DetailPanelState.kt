/*
 * Holds one process-wide flag that is not stored, so it is false again after a restart.
 */
package app.holder

/** Whether the detail page's info panel is folded away (written for the build). */
object DetailPanelState {
    var collapsed = false
}

/*
 * Holds five lower-case constants; name() and valueOf use these exact spellings, so renaming one
 * breaks lookups by string.
 */
package app.search.ui

/** What the search screen shows (written for the build): its start page, suggestions while typing, a chosen result. */
enum class PageState {
    comm, searching, result, detail, input
}

/*
 * Plain mutable fields on one object. @JvmField exposes each one to Java as a static field, with
 * no synchronisation, and every field returns to its default when the process restarts.
 */
package app.crashreport

/**
 * The app's in-memory state shared across screens (written for the build; one caller imports it
 * as GlobalFlags). Nothing here is stored on disk.
 */
object AppConfig {
    /** The signed-in user is a VIP: every episode plays without unlocking. */
    @JvmField var isVip = false
    /**
     * Starts false in each process until something sets it.
     */
    @JvmField var loggedIn = false
    /** A payment has completed. */
    @JvmField var isPaid = false
    /** Where a finished payment returns: 0 the Mine tab, otherwise the drama in [seriesBean] at [playIndex]. */
    @JvmField var presentType = 0
    @JvmField var playIndex = 0
    /** JSON of the drama to return to after paying. */
    @JvmField var seriesBean: String? = null
    /** The detail player hides its controls. */
    @JvmField var hideControls = false
    @JvmField var isSimpleMode = false
}

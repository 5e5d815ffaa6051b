/*
 * A callback told whether the scrims are now shown and whether the change is animated.
 */
package views

/** Told when NestCollapsingToolbarLayout shows or hides its scrims (written for the build). */
interface ScrimsShowListener {
    fun onScrimsShow(shown: Boolean, animate: Boolean)
}

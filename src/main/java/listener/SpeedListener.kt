/*
 * A single callback that receives the playback speed picked on the speed sheet, as a float.
 */
package listener

/** The speed sheet's choice (written for the build; SpeedBottomSheet). */
fun interface SpeedListener {
    fun onSpeedChanged(speed: Float)
}

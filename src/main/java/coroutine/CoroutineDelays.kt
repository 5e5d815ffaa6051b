/*
 * Gives two named suspending pauses. Each suspends the calling coroutine for millis milliseconds
 * without blocking its thread, and it can be cancelled.
 */
package coroutine

/** Suspending pauses the helpers call by name (written for the build): both are kotlinx.coroutines.delay. */
object CoroutineDelays {
    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)
    suspend fun delayFor(millis: Long) = kotlinx.coroutines.delay(millis)
}

/*
 * Waits 1.5 seconds in the calling coroutine, then has the splash activity route onward.
 */
package app.splash

import coroutine.CoroutineDelays
import com.melriza.mdl.ui.splash.SplashActivity

class SplashJumpTask(
    private val activity: SplashActivity
) {
    suspend fun run() {
        CoroutineDelays.delayFor(1500L)
        activity.routeOnStart()
    }
}

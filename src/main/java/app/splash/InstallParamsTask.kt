/*
 * Waits 1.5 seconds, asks MobclickLink for install parameters with the activity's deep-link
 * listener as callback, waits one more second, then routes onward.
 */
package app.splash

import coroutine.CoroutineDelays
import com.melriza.mdl.ui.splash.SplashActivity
import com.umeng.umlink.MobclickLink

class InstallParamsTask(
    private val activity: SplashActivity
) {
    suspend fun run() {
        CoroutineDelays.delayFor(1500L)
        MobclickLink.getInstallParams(activity, true, activity.deepLinkListener)
        CoroutineDelays.delayFor(1000L)
        activity.routeOnStart()
    }
}

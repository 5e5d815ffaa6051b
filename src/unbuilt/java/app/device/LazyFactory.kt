/*
 * Produces a value on demand by kind: 0 starts a HandlerThread and returns a Handler on it, 1
 * returns value, 2 an iterator over it, others a ManagerHolder.
 */
package app.device

import android.os.Handler
import android.os.HandlerThread
import app.lifecycle.ActivityLifecycleManager

class LazyFactory(val value: Any?, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val handlerThread = HandlerThread("bd_tracker_alink")
                handlerThread.start()
                return Handler(handlerThread.looper, value as TrackerCallback)
            }
            1 -> return value
            2 -> return (value as Iterable<*>).iterator()
            else -> return ManagerHolder(value as ActivityLifecycleManager)
        }
    }
}

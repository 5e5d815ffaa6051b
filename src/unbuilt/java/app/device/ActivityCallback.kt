/*
 * Adapts an ActivityLifecycleManager to a one-argument activity callback whose behaviour depends
 * on kind. Kind 0 reschedules the holder's delayed task, and every other kind looks up the
 * activity's WeakHashMap in the manager's activitiesMap.
 */
package app.device

import android.app.Activity
import android.os.Handler
import app.lifecycle.ActivityLifecycleManager
import app.task.TaskRunnable
import java.util.WeakHashMap

class ActivityCallback(val manager: ActivityLifecycleManager, val kind: Int) : (Activity?) -> Unit {

    override fun invoke(activity: Activity?) {
        when (kind) {
            0 -> {
                // Reposts the task so it runs 100 ms after the latest call.
                val runner = manager.holder.runner
                val handler = runner.handler as Handler
                val task = runner.task as TaskRunnable
                // Removing before posting makes a burst of calls collapse into one run, e.g. calls
                // at 0 ms and 60 ms give a single run at 160 ms.
                handler.removeCallbacks(task)
                handler.postDelayed(task, 100L)
            }
            else -> {
                // A null activity, or one with no map or an empty map, does nothing.
                if (activity != null) {
                    val map = manager.activitiesMap.get(activity) as WeakHashMap<*, *>?
                    if (map != null) {
                        val iterator = map.entries.iterator()
                        if (iterator.hasNext()) {
                            // No registered entry can be cast to the callback type.
                            iterator.next().value!!.javaClass
                            throw ClassCastException()
                        }
                    }
                }
            }
        }
    }
}

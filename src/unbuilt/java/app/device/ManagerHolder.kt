/*
 * Pairs a lifecycle manager with a DelayedRunner built around a kind-3 TaskRunnable that receives
 * this holder.
 */
package app.device

import app.lifecycle.ActivityLifecycleManager
import app.schedule.DelayedRunner
import app.task.TaskRunnable

class ManagerHolder(val manager: ActivityLifecycleManager) {

    val runner: DelayedRunner

    init {
        val task = TaskRunnable(this, 3)
        runner = DelayedRunner(task)
    }
}

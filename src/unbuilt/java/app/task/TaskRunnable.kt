/*
 * Runs one of many unrelated background jobs, chosen by an integer task type fixed at
 * construction, with data holding the object that the chosen branch casts to and works on. run()
 * dispatches through a single when, and each branch casts data to the type it expects, so pairing
 * data with the wrong type fails with ClassCastException at run time. Several branches schedule
 * themselves again through a handler: type 1 and types 12 and 13 every 30 seconds, and type 25
 * every 500 ms. Types 6 and 23 share one OAID flow: publish the cached value under a lock, fetch a
 * fresh one, persist it, then notify in finally. Any type without its own branch falls through to
 * invoking data as a Function0.
 */
package app.task

import apm.AliveTracker
import apm.ReportTrigger
import apm.UploadScheduler
import applog.ConfigState
import applog.Env
import applog.ExposureCheck
import applog.LogEngine
import applog.OaidLoader
import applog.OaidModel
import applog.PersistTask
import cleanup.DeprecatedFileCleaner
import control.StateTask
import debug.DebugLog
import files.FileUtils
import flags.RunningFlag
import heartbeat.HeartbeatFile
import job.ScheduledJob
import logging.Logger
import logging.LoggerImpl
import monitor.Defaults
import monitor.FileChecks
import monitor.HandlerQueue
import monitor.Switches
import monitor.TimedMessage
import monitor.Workers
import oaidext.NamedOaidResult
import oaidsdk.NamedIdResult
import oaidsdk.OaidInitializer
import paths.PathResolver
import refdata.TrackedReference
import refs.ReferenceCleaner
import ticker.TimeTicker
import timer.DelayedMessage
import timer.TimeListener
import timer.TimerHandler
import vms.IdStatistics
import watch.Sampler
import watch.Watchdog
import android.app.Activity
import android.content.ContentValues
import android.net.Uri
import android.os.Message
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View
import com.alipay.sdk.app.H5PayActivity
import com.alipay.sdk.app.PayResultActivity
import com.apm.insight.Npth
import com.bumptech.glide.m_2
import com.bumptech.glide.manager.r_2
import com.bytedance.applog.IOaidObserver
import com.bytedance.applog.oneid.IDBindCallback
import com.melriza.mdl.ui.mine.MineEpisodeFragment
import com.melriza.mdl.widget.VerticalViewPager
import java.io.File
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.Objects
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * 任务执行器，按类型执行对应任务
 */
class TaskRunnable(@JvmField val data: Any?, @JvmField val taskType: Int) : Runnable {

    /**
     * Wraps a Kotlin function as task type 29, which matches no branch of run(), so the else
     * branch invokes it.
     */
    constructor(function: Function0<*>) : this(function, 29)

    override fun run() {
        when (taskType) {
            0 -> {
                try {
                    // Exceptions from the job are passed to the reporter instead of thrown, so a
                    // failing job does not propagate out of run().
                    ScheduledJob.execute(data as ScheduledJob)
                } catch (e: Exception) {
                    TaskUtils.reportException(e)
                }
            }
            // 上传并在 30 秒后再次调度
            1 -> {
                // When uploads are stopped, nothing is sent and no next run is posted, so the
                // 30-second cycle ends until something posts the task again.
                if (!Npth.isStopUpload()) {
                    // Pending items are flushed first only while the switch is on; otherwise they
                    // stay queued, and the regular upload still runs.
                    if (!UploadScheduler.pending.isEmpty() && Switches.enabled) {
                        UploadScheduler.flushPending()
                    }
                    val scheduler = data as UploadScheduler
                    scheduler.upload()
                    val task = scheduler.uploadTask
                    // Reposting the scheduler's own upload task after 30000 ms keeps this loop
                    // going for as long as uploads are not stopped.
                    scheduler.handler.postDelayed(task, 30000L)
                }
            }
            2 -> {

                // 1、记录存活时间
                AliveTracker.lastAliveTime = System.currentTimeMillis()

                // lastAliveTime is set before this try, so it is updated even when a file step
                // below throws; every Throwable from these steps is swallowed.
                try {
                    // 2、存活文件的修改时间
                    val lastModified = AliveTracker.aliveFile().lastModified()
                    // 3、获取目标路径
                    val lastAlive = PathResolver.resolve(data)
                    Defaults.version
                    // 4、不存在则创建
                    if (!FileChecks.exists(lastAlive)) {
                        FileChecks.create(lastAlive)
                    }
                    // Triggers a report with code 40 when the alive file is more than one hour
                    // older than the current run. For example, a file modified at t and a run at t
                    // + 3,600,001 ms posts the report, while a run at exactly t + 3,600,000 does
                    // not. File.lastModified() returns 0 for a missing file, so a missing alive
                    // file always triggers the report.
                    if (lastModified + 1000 * 60 * 60 < AliveTracker.lastAliveTime) {
                        ReportTrigger.code = 40
                        Workers.handler().post(ReportTrigger.runnable)
                    }
                } catch (ignored: Throwable) {
                }
            }
            3 -> {
                val check = data as ExposureCheck
                // The activity is held by a weak reference; once it has been collected, this
                // branch does nothing.
                val activity = check.tracker.activityHolder.activityRef.get() as Activity?
                if (activity != null) {
                    val tracker = check.tracker
                    try {
                        val map = tracker.activitiesMap[activity] as WeakHashMap<*, *>?
                        if (map != null) {
                            val iterator = map.entries.iterator()
                            if (iterator.hasNext()) {
                                val entry = iterator.next()
                                val view = entry.key as View
                                if (entry.value == null) {
                                    throw NullPointerException()
                                }
                                throw ClassCastException()
                            }
                        }
                    } catch (e: Throwable) {
                        // Any Throwable from the map lookup is logged with code 7 and not
                        // rethrown, so the exposure check never fails the calling thread.
                        tracker.owner.logger.error(7, e, "Run task failed")
                    }
                }
            }
            4 -> {
                val engine = data as LogEngine
                var state: ConfigState? = null
                // The config is read only when the "getConfig" call is not blocked; a blocked call
                // leaves state null, and nothing is flushed.
                if (!engine.isBlocked("getConfig")) {
                    state = engine.manager.state
                }
                // Flushing needs a config that exists, is not disabled, and does not set
                // enter_background_not_send, which counts as false when it is absent.
                if (state != null && !state.disabled && !state.prefs.getBoolean("enter_background_not_send", false)) {
                    (data as LogEngine).flush()
                }
            }
            // Fails the bind callback at once with code -2, without making any request.
            5 -> (data as IDBindCallback).onFail(-2, "BindID http request error, url=null")

            // oaid
            6 -> {
                val loader = data as OaidLoader
                val strategy = loader.store
                val initLock = loader.lock
                val logger: Logger = LoggerImpl.get()
                (logger as LoggerImpl).log(1, null, "Oaid#initOaid", arrayOf<Any?>())
                // 防止并发问题
                try {
                    // The lock is taken inside try, and the finally below releases it. The
                    // notifications that follow the unlock run on every path, including when the
                    // fetch throws.
                    initLock.lock()
                    (LoggerImpl.get() as LoggerImpl).log(1, null, "Oaid#initOaid exec", arrayOf<Any?>())
                    //先获取上次的OAID
                    val quickFetch = strategy.load()
                    (LoggerImpl.get() as LoggerImpl).log(1, null, "Oaid#initOaid fetch={}", arrayOf<Any?>(quickFetch))
                    // The cached OAID is published before the live fetch, so readers see the
                    // previous value even if the fetch fails or returns nothing.
                    if (quickFetch != null) {
                        OaidLoader.oaid = quickFetch.oaid
                        OaidLoader.oaidData = quickFetch.asData()
                    }

                    //调用真实的fetchOAID方法
                    val startElapsed = SystemClock.elapsedRealtime()
                    val result: Pair<String?, Boolean?>
                    val oaid: String?
                    val tracking: Boolean?
                    val realResult = loader.fetcher?.fetch(loader.context)
                    if (realResult != null) {
                        oaid = realResult.oaid
                        tracking = realResult.tracking
                        // Only results of the named subtype update oaidNameType; any other result
                        // keeps the loader's previous name type.
                        if (realResult is NamedOaidResult) {
                            loader.oaidNameType = realResult.oaidNameType
                        }
                    } else {
                        oaid = null
                        tracking = null
                    }
                    result = Pair(oaid, tracking)
                    // The duration uses elapsedRealtime, which is monotonic, so wall-clock changes
                    // during the fetch do not distort it.
                    val invokeSpendTime = SystemClock.elapsedRealtime() - startElapsed

                    //如果调用真实获取OAID方法成功
                    val model: OaidModel?
                    if (result.first != null) {
                        // Without a cached entry, the counter stays -1 and the request id stays
                        // null, so a fresh UUID is made below. With a cached count of 3, the new
                        // count is 4 and the old id is reused.
                        var oldReqID: String? = null
                        var sameRequestCount = -1
                        if (quickFetch != null) {
                            oldReqID = quickFetch.requestId
                            sameRequestCount = quickFetch.sameRequestIdCount.toInt() + 1
                        }

                        // 生成缓存到本地的数据对象
                        val currOnceReqID = if (TextUtils.isEmpty(oldReqID)) UUID.randomUUID().toString() else oldReqID
                        // The count passed in is clamped to at least 1, so -1 (no cache) or 0 (a
                        // cached count of -1) both become 1. The last argument is 0 here and 1 in
                        // type 23.
                        model = OaidModel(
                            result.first,
                            currOnceReqID,
                            result.second,
                            invokeSpendTime,
                            System.currentTimeMillis(),
                            if (sameRequestCount <= 0) 1 else sameRequestCount,
                            loader.oaidNameType,
                            0
                        )
                        // The fresh model is stored as JSON under the "oaid" key. apply() writes
                        // to disk asynchronously, so the call does not wait for the write.
                        strategy.prefs.edit().putString("oaid", model.toJson().toString()).apply()
                    } else {
                        model = null
                    }
                    // Only a successful fetch replaces the published value; on failure, readers
                    // keep whatever the cache supplied, or null.
                    if (model != null) {
                        OaidLoader.oaid = model.oaid
                        OaidLoader.oaidData = model.asData()
                    }
                    (LoggerImpl.get() as LoggerImpl).log(1, null, "Oaid#initOaid oaidModel={}", arrayOf<Any?>(model))
                } finally {
                    // The unlock comes before the observers are called, so a listener that
                    // re-enters the loader does not run while the lock is held. Observers get the
                    // current OAID, which is fresh, cached or null.
                    initLock.unlock()
                    OaidLoader.dispatch(IOaidObserver.Oaid(OaidLoader.oaid), OaidLoader.currentState())
                    OaidLoader.listener?.onOaidLoaded(OaidLoader.oaidData)
                }
            }
            // 删除废弃的 ID 文件
            7 -> {
                // Deletes six fixed-name .dat files from every configured directory; a file that
                // does not exist is simply skipped.
                val idCollector = data as DeprecatedFileCleaner
                var index = 0
                try {
                    while (index < idCollector.dirs.size) {
                        val keys = arrayOf("openudid", "clientudid", "serial_number", "sim_serial_number", "udid", "device_id")
                        for (key in keys) {
                            // Each file gets its own try, so a failure is logged and the remaining
                            // keys and directories are still processed.
                            try {
                                val dirPath = idCollector.dirs.get(index) as String?
                                if (!TextUtils.isEmpty(dirPath)) {
                                    val absolutePath = FileUtils.newPath(dirPath).toString() + File.separator + key + ".dat"
                                    val file = File(absolutePath)
                                    if (file.exists()) {
                                        file.delete()
                                    }
                                }
                            } catch (e: Exception) {
                                val logger: Logger = LoggerImpl.get()
                                (logger as LoggerImpl).error(null, "DeprecatedFileCleaner execute failed", e, arrayOf<Any?>())
                            }
                        }
                        index++
                    }
                } catch (ignored: Exception) {
                }
            }
            // Saves the task's storage on whichever thread runs this task.
            8 -> {
                (data as PersistTask).storage.save()
            }
            9 -> {
                val handlerQueue = data as HandlerQueue
                // 优先发送队首消息
                while (handlerQueue.frontQueue.isNotEmpty()) {
                    try {
                        handlerQueue.handler?.sendMessageAtFrontOfQueue(handlerQueue.frontQueue.poll() as Message)
                    } catch (ignored: Throwable) {
                    }
                }
                // 按时间发送
                while (handlerQueue.timedQueue.isNotEmpty()) {
                    // Each timed item is removed before it is sent, so a send that throws drops
                    // that message instead of retrying it, and the drain continues.
                    val item = handlerQueue.timedQueue.poll() as TimedMessage
                    try {
                        handlerQueue.handler?.sendMessageAtTime(item.message, item.time)
                    } catch (ignored: Throwable) {
                    }
                }
            }
            10 -> {
                // Lowers the priority of the current thread, not just this task. The setting stays
                // in place for anything the same thread runs afterwards.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                (data as Runnable).run()
            }
            11 -> {
                val cleaner = data as ReferenceCleaner
                // remove() blocks until a reference is enqueued; an interrupt ends the loop, so
                // this task gives up its thread when the owner shuts it down.
                while (true) {
                    try {
                        val ref = (cleaner.queue as ReferenceQueue<*>).remove() as TrackedReference
                        // References are released one at a time, in the order the queue hands them
                        // out after collection.
                        cleaner.release(ref)
                    } catch (ignored: InterruptedException) {
                        // Restoring the interrupt flag keeps the interrupt visible to code that
                        // checks it, and the loop stops on it.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            12, 13 -> {
                val managerCompat = data as TimeTicker
                try {
                    // 通知监听者时间事件
                    for (listener in managerCompat.listeners as CopyOnWriteArraySet<TimeListener>) {
                        listener.onTimeEvent(System.currentTimeMillis())
                    }
                    // 延迟30秒
                    val callback = managerCompat.timer as TimerHandler
                    // This same TaskRunnable is the message callback, so the tick repeats every
                    // 30000 ms. Only OutOfMemoryError is caught, and when it occurs the next tick
                    // is not scheduled, so the cycle stops.
                    callback.sendDelayed(Message.obtain(callback.handler, this), 30000L)
                } catch (ignored: OutOfMemoryError) {
                }
            }
            14 -> {
                // Drains in the same order as type 9, but without a try per message, so one
                // failing send ends run() and leaves the rest queued.
                val timer = data as TimerHandler
                // 优先发送队首消息
                while (timer.frontQueue.isNotEmpty()) {
                    timer.handler?.sendMessageAtFrontOfQueue(timer.frontQueue.poll() as Message)
                }
                // 按时间发送
                while (timer.timedQueue.isNotEmpty()) {
                    val item = timer.timedQueue.poll() as DelayedMessage
                    timer.handler?.sendMessageAtTime(item.message, item.time)
                }
            }
            15 -> {
                val fragment = data as MineEpisodeFragment
                // Sets the empty-state text for the list type (0 history, 1 following, 2 liked)
                // and reloads with false; any other type does nothing. binding must be non-null,
                // so this must run while the fragment's view exists.
                when (fragment.type) {
                    0 -> {
                        fragment.binding!!.tvEmpty.text = "暂无历史记录"
                        DebugLog.log("MineEpisodeFragment", "历史记录")
                        fragment.loadData(false)
                    }
                    1 -> {
                        fragment.binding!!.tvEmpty.text = "暂无在追短剧"
                        DebugLog.log("MineEpisodeFragment", "在追")
                        fragment.loadData(false)
                    }
                    2 -> {
                        fragment.binding!!.tvEmpty.text = "暂无喜欢的剧"
                        DebugLog.log("MineEpisodeFragment", "喜欢")
                        fragment.loadData(false)
                    }
                }
            }
            16 -> {
                val oaidTotal = IdStatistics.oaidSuccessCount + IdStatistics.oaidFailCount + IdStatistics.oaidEmptyCount
                val vaidErrors = IdStatistics.vaidErrorCount
                val total = oaidTotal + vaidErrors + (IdStatistics.vaidSuccessCount + IdStatistics.vaidFailCount + IdStatistics.vaidEmptyCount + vaidErrors) +
                        (IdStatistics.aaidSuccessCount + IdStatistics.aaidFailCount + IdStatistics.aaidEmptyCount + IdStatistics.aaidErrorCount)
                // Nothing is inserted or reset unless the total computed above is positive; with
                // every counter at zero, the branch does nothing.
                if (total > 0) {
                    val valuesArr =
                        arrayOf<ContentValues>(ContentValues())
                    val values = valuesArr[0]
                    values.put(
                        "oaid",
                        IdStatistics.format(
                            data as IdStatistics,
                            IdStatistics.oaidSuccessCount,
                            IdStatistics.oaidFailCount,
                            IdStatistics.oaidEmptyCount,
                            IdStatistics.oaidErrorCount
                        )
                    )
                    values.put(
                        "vaid",
                        IdStatistics.format(
                            data,
                            IdStatistics.vaidSuccessCount,
                            IdStatistics.vaidFailCount,
                            IdStatistics.vaidEmptyCount,
                            IdStatistics.vaidErrorCount
                        )
                    )
                    values.put(
                        "aaid",
                        IdStatistics.format(
                            data,
                            IdStatistics.aaidSuccessCount,
                            IdStatistics.aaidFailCount,
                            IdStatistics.aaidEmptyCount,
                            IdStatistics.aaidErrorCount
                        )
                    )
                    val dbHelper = IdStatistics.dbHelper
                    val uri: Uri? = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo")
                    if (uri != null) {
                        // A failed insert is only logged; the counters below are reset either way.
                        try {
                            Log.d(
                                "VMS_SDK_DB", "insert:" +
                                        dbHelper.context.contentResolver.bulkInsert(
                                            uri,
                                            valuesArr
                                        )
                            )
                        } catch (e: Exception) {
                            Log.e("VMS_SDK_DB", "return insert is error")
                        }
                    }
                    // Every counter is set to zero after the attempt, so counts from a failed
                    // insert are discarded, not carried into the next report.
                    IdStatistics.vaidFailCount = 0
                    IdStatistics.vaidSuccessCount = 0
                    IdStatistics.aaidFailCount = 0
                    IdStatistics.aaidSuccessCount = 0
                    IdStatistics.oaidSuccessCount = 0
                    IdStatistics.oaidFailCount = 0
                    IdStatistics.aaidEmptyCount = 0
                    IdStatistics.vaidEmptyCount = 0
                    IdStatistics.oaidEmptyCount = 0
                    IdStatistics.oaidErrorCount = 0
                    IdStatistics.aaidErrorCount = 0
                    IdStatistics.vaidErrorCount = 0
                }
            }
            17 -> {
                val viewPager = data as VerticalViewPager
                VerticalViewPager.resetScrollState(viewPager)
                viewPager.populate()
            }
            18 -> {
                val request = data as m_2
                request.p.i(request)
            }
            19 -> {
                (data as H5PayActivity).finish()
            }
            20 -> {
                val bannerAD = data as StateTask
                val controller = bannerAD.controller
                // Applies whatever pendingState holds when the task runs, not the value it held
                // when the task was posted.
                controller.apply(controller.pendingState)
            }
            // 删除废弃的 ID 文件
            21 -> {
                // Performs the same deletion as type 7, but builds paths with
                // TaskUtils.pathBuilder and prints stack traces instead of logging them.
                val idCollector = data as DeprecatedFileCleaner
                try {
                    for (idx in 0 until idCollector.dirs.size) {

                        val keys = arrayOf("openudid", "clientudid", "serial_number", "sim_serial_number", "udid", "device_id")

                        for (key in keys) {

                            try {
                                val dirPath = idCollector.dirs.get(idx) as String?
                                if (!TextUtils.isEmpty(dirPath)) {
                                    val p = TaskUtils.pathBuilder(dirPath).toString() + File.separator + key + ".dat"
                                    val file = File(p)
                                    if (file.exists()) {
                                        file.delete()
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } catch (ignored: Exception) {
                }
            }

            22 -> {
                // Runs another task inline. Exceptions are printed and swallowed, but Errors still
                // propagate.
                try {
                    (data as TaskRunnable).run()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // oaid
            23 -> {
                // Follows the same flow as type 6, with these differences: the cache is read
                // through loadCached, the data is stored on this instance, the model's last
                // argument is 1, and finally checks pending callbacks instead of dispatching to
                // observers.
                val initializer = data as OaidInitializer
                val strategy = initializer.store

                // 防止并发问题
                val initLock = initializer.lock

                try {
                    initLock.lock()

                    // 先获取上次的OAID
                    val quickFetch = strategy.loadCached()

                    Objects.toString(quickFetch)
                    // The cached value is published before the fetch, so readers keep the previous
                    // OAID if the live call fails.
                    if (quickFetch != null) {
                        OaidInitializer.oaid = quickFetch.oaid
                        initializer.oaidData = quickFetch.asData()
                    }

                    // 调用真实的fetchOAID方法
                    val result: Pair<String?, Boolean?>
                    val duration: Long
                    val oaid: String?
                    val tracking: Boolean?
                    val startElapsed = SystemClock.elapsedRealtime()
                    // A missing fetcher or a null result leaves both fields null, so no model is
                    // built or saved.
                    val realResult = initializer.fetcher?.fetch(initializer.context)
                    if (realResult != null) {
                        oaid = realResult.oaid
                        tracking = realResult.tracking
                        if (realResult is NamedIdResult) {
                            initializer.oaidNameType = realResult.oaidNameType
                        }
                    } else {
                        oaid = null
                        tracking = null
                    }
                    result = Pair(oaid, tracking)
                    duration = SystemClock.elapsedRealtime() - startElapsed

                    // 如果调用真实获取OAID方法成功
                    val model: OaidModel?
                    if (result.first != null) {
                        var lastRequestId: String? = null
                        var sameRequestCount = -1
                        if (quickFetch != null) {
                            lastRequestId = quickFetch.requestId
                            sameRequestCount = quickFetch.sameRequestIdCount.toInt() + 1
                        }

                        // 生成缓存到本地的数据对象
                        val currOnceReqID = if (TextUtils.isEmpty(lastRequestId)) UUID.randomUUID().toString() else lastRequestId
                        // As in type 6, the request id is reused when the cache has one, and the
                        // count is clamped to at least 1.
                        model = OaidModel(
                            result.first,
                            currOnceReqID,
                            result.second,
                            duration,
                            System.currentTimeMillis(),
                            if (sameRequestCount > 0) sameRequestCount else 1,
                            initializer.oaidNameType,
                            1
                        )
                        // Written with apply(), so persisting does not block this thread while the
                        // lock is held.
                        strategy.prefs.edit().putString("oaid", model.toJson().toString()).apply()
                    } else {
                        model = null
                    }
                    if (model != null) {
                        OaidInitializer.oaid = model.oaid
                        initializer.oaidData = model.asData()
                    }
                    Objects.toString(model)
                } finally {
                    // The lock is released before the callbacks are examined, so callback handling
                    // never runs while the lock is held.
                    initLock.unlock()
                    val callbacks = OaidInitializer.pendingCallbacks()
                    if (callbacks != null && callbacks.isNotEmpty()) {
                        com.ss.ttvideoengine.h_2.n(callbacks[0])
                        throw NullPointerException()
                    }
                }
            }
            24 -> {
                // Any Throwable from the watchdog check is reported under "NPTH_CATCH" instead of
                // escaping run().
                try {
                    (data as Watchdog).check()
                } catch (e: Throwable) {
                    com.apm.insight.b.a
                    Workers.report("NPTH_CATCH", e)
                }
            }
            25 -> {
                val sender = data as r_2
                // 运行中
                if (!sender.p) {
                    val receiver = sender.q as Watchdog

                    synchronized(receiver.lock) {

                    }
                    // 执行主体方法
                    receiver.task.run()

                    r_2.s = SystemClock.uptimeMillis()
                    val handler: HandlerQueue
                    val current: r_2
                    if (Env.isEnabled()) {
                        handler = Workers.handler()
                        current = data as r_2
                    } else {
                        handler = Workers.handler()
                        current = data as r_2
                    }
                    // The next run is posted 500 ms later through the worker handler, so this loop
                    // keeps going for as long as the branch is entered.
                    handler.postDelayed(current.o as TaskRunnable, 500L)
                    val now = r_2.s
                    // 每 30 秒写一次时间戳
                    if (now - HeartbeatFile.lastWriteTime >= 30000L) {
                        // The time is recorded before the write, so after an ignored IOException
                        // the next attempt still waits another 30 seconds. The file receives
                        // wall-clock time, while the interval is measured in uptime.
                        HeartbeatFile.lastWriteTime = now
                        try {
                            val file: File = HeartbeatFile.file()
                            FileUtils.write(System.currentTimeMillis().toString(), file, false)
                        } catch (e: IOException) {
                        }
                    }
                }
            }
            26 -> {
                SystemClock.uptimeMillis()
                data as Sampler
                throw NullPointerException()
            }
            27 -> {
                (data as RunningFlag).running = false
            }
            28 -> {
                (data as PayResultActivity).finish()
            }
            else -> {
                (data as Function0<*>).invoke()
            }
        }
    }
}

/*
 * Runs one of several jobs, chosen by kind, reading inputs from the untyped first, second and
 * third slots that each constructor fills. Kind 0 builds an ID-binding body and posts the bind
 * callback; 1 runs a task and logs failures; 2 downloads a zip into a resource directory; 3 starts
 * an activity and wakes a waiting thread on failure; 4 forwards to PayTask; any other kind shows a
 * warning dialog on an H5PayActivity.
 */
package app.device

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import app.binding.EpisodeSelectCallback
import app.common.IoUtils
import app.config.DownloadConfig
import app.download.DownloadListener
import app.log.LogManager
import app.pay.SchemeLauncher
import app.resource.ResourceState
import app.stat.ActivityTracker
import app.state.ActivityState
import app.task.TaskRunnable
import app.ui.WarningClickListener
import app.ui.WarningKeyListener
import app.util.ActivityUtils
import com.alipay.sdk.app.H5PayActivity
import com.alipay.sdk.app.PayTask
import com.bytedance.applog.oneid.IDBindCallback
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.HttpURLConnection
import java.net.URL

class DispatchTask : Runnable {

    // Selects which task run() performs.
    val kind: Int

    /**
     * Depending on kind, holds the bind callback, the origin stack trace, the ResourceState, the
     * SchemeLauncher or the PayTask.
     */
    val first: Any?

    val second: Any?

    val third: Any?

    constructor(callback: EpisodeSelectCallback, identities: Map<*, *>, bindCallback: IDBindCallback?) {
        kind = 0
        second = callback
        third = identities
        first = bindCallback
    }

    override fun run() {
        when (kind) {
            0 -> {
                val body = JSONObject()
                val callback = second as EpisodeSelectCallback
                val engine = callback.engine as Engine
                // Engine header fields go in first, then identities and common params are added.
                ReportUtils.merge(body, engine.dm.buildHeader())
                val logManager = callback.logger as LogManager
                val identityMap = third as Map<*, *>
                logManager.info(15, null, "BindID identities: {}", identityMap)
                val identities = JSONObject()
                // Each key is cast to String, so a non-String key throws ClassCastException.
                for ((key, value) in identityMap) {
                    identities.put(key as String?, value)
                }
                body.put("identities", identities)
                EpisodeSelectCallback.fillCommonParams(body)
                engine.uriConfig
                // The warning is logged unconditionally, and a non-null bind callback is then
                // posted to the callback's handler as a kind-5 TaskRunnable.
                logManager.warn(15, null, "BindID http request error, url=null")
                val bindCallback = first as IDBindCallback?
                if (bindCallback != null) {
                    (callback.handler as Handler).post(TaskRunnable(bindCallback, 5))
                }
            }
            1 -> {
                // Failures are caught and logged with the thread name and the stack captured at
                // construction, showing where the task was scheduled.
                try {
                    (second as TaskRunnable).run()
                } catch (th: Throwable) {
                    (LogManager.getInstance() as LogManager).error(1, th, "Thread:" + (third as String?) + " exception\n" + (first as String?))
                }
            }
            2 -> {
                val dirPath = (first as ResourceState).dirPath
                val file = File(dirPath)
                // An existing path is first handed to c.f; mkdir returns false without failing if
                // the directory still exists.
                if (file.exists()) {
                    com.bumptech.glide.c.f(dirPath)
                }
                file.mkdir()
                val url = (second as DownloadConfig).url
                val zipPath = LogUtil.join(StringBuilder(), (first as ResourceState).dirPath, "/downloading.zip")
                val listener = third as DownloadListener
                try {
                    val httpURLConnection = URL(url).openConnection() as HttpURLConnection
                    httpURLConnection.connect()
                    // Any status other than 200, including redirects, throws into the catch below.
                    if (httpURLConnection.responseCode != 200) {
                        throw IOException("Server returned HTTP " + httpURLConnection.responseCode)
                    }
                    httpURLConnection.contentLength
                    val zipFile = File(zipPath)
                    // A leftover partial zip is deleted before writing.
                    if (zipFile.exists()) {
                        zipFile.delete()
                    }
                    httpURLConnection.inputStream.use { inputStream ->
                        FileOutputStream(zipFile).use { fileOutputStream ->
                            val buffer = ByteArray(4096)
                            // Copies in 4096-byte chunks until read returns -1.
                            while (true) {
                                val read = inputStream.read(buffer)
                                if (read == -1) {
                                    break
                                }
                                fileOutputStream.write(buffer, 0, read)
                            }
                            // onSuccess runs inside both use blocks, before the streams close.
                            listener.onSuccess()
                        }
                    }
                } catch (th: Throwable) {
                    // On any failure, isDownloading is cleared on the listener's ResourceState.
                    IoUtils.report(th)
                    (listener.state as ResourceState).isDownloading = false
                }
            }
            3 -> {
                try {
                    val launcher = first as SchemeLauncher
                    val activity = launcher.activity
                    // Uses the launcher's activity if present, else records ErrActNull2 and falls
                    // back to the biz context, doing nothing if that is null.
                    if (activity != null) {
                        activity.startActivity(second as Intent)
                    } else {
                        ActivityTracker.record(launcher.bizContext, "biz", "ErrActNull2", "")
                        val context = (first as SchemeLauncher).bizContext.context
                        if (context != null) {
                            context.startActivity(second as Intent)
                        }
                    }
                } catch (th: Throwable) {
                    ActivityTracker.recordError((first as SchemeLauncher).bizContext, "biz", "ErrActEx2", th)
                    val launcher = first as SchemeLauncher
                    ActivityUtils.onStartFailed(launcher.bizContext, launcher.activity, "startActivityEx")
                    // Under third's monitor, as Object.notify requires, the result is set to
                    // scheme_failed and one waiting thread is woken.
                    val lock = third as java.lang.Object
                    synchronized(lock) {
                        try {
                            (first as SchemeLauncher).result = "scheme_failed"
                            lock.notify()
                        } catch (th2: Throwable) {
                            ActivityTracker.recordError((first as SchemeLauncher).bizContext, "biz", "BSAResultEx", th2)
                        }
                    }
                }
            }
            4 -> {
                PayTask.a(first as PayTask, second as ActivityState, third as String?)
            }
            else -> {
                // The dialog has one negative button, a fixed title and message, and ignores
                // outside touches.
                val clickListener = WarningClickListener(this)
                val builder = AlertDialog.Builder(second as H5PayActivity)
                TextUtils.isEmpty(null)
                if (!TextUtils.isEmpty("\u786e\u5b9a")) {
                    builder.setNegativeButton("\u786e\u5b9a", clickListener)
                }
                builder.setTitle("\u5b89\u5168\u8b66\u544a")
                builder.setMessage("\u5b89\u5168\u8fde\u63a5\u8bc1\u4e66\u6821\u9a8c\u65e0\u6548\uff0c\u5c06\u65e0\u6cd5\u4fdd\u8bc1\u8bbf\u95ee\u6570\u636e\u7684\u5b89\u5168\u6027\uff0c\u8bf7\u5b89\u88c5\u652f\u4ed8\u5b9d\u540e\u91cd\u8bd5\u3002")
                val dialog: Dialog = builder.create()
                dialog.setCanceledOnTouchOutside(false)
                dialog.setOnKeyListener(WarningKeyListener())
                // A failure to show is caught and its stack trace formatted, but it is not used
                // further.
                try {
                    dialog.show()
                } catch (th: Throwable) {
                    val stringWriter = StringWriter()
                    th.printStackTrace(PrintWriter(stringWriter))
                    stringWriter.toString()
                }
            }
        }
    }

    constructor(task: TaskRunnable, threadName: String?) {
        kind = 1
        second = task
        third = threadName
        // Captures the creating thread's stack as a string, for the kind-1 error log.
        first = Log.getStackTraceString(RuntimeException("origin stacktrace"))
    }

    /**
     * Callers must place objects of the types run() casts to in each slot.
     */
    constructor(kind: Int, first: Any?, second: Any?, third: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }
}

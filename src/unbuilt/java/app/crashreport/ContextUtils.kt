/*
 * Helpers for crash reporting: they merge native trace dumps with symbol lines, send throttled
 * user-profile uploads, sync identities, write and read stored upload requests, and pick random
 * numbers from inclusive ranges. The profile upload state sits in LAST_HASHES and LAST_TIMES, one
 * slot per entry of PROFILE_OPS, so the operation index must be 0 or 1. syncIdentity and
 * removeIfValid both take the lock on ContextUtils::class.java, so identity storing and removal
 * never overlap. writeUploadPayload writes the keys url, body, dump_file and encrypt, and
 * readRequestFromFile reads the same keys back. Both go through readFileText and writeToFile.
 */
package app.crashreport

import app.alog.AlogStore
import app.api.ApiRequest
import app.config.ConfigHolder
import app.debug.DebugLog
import app.device.ReportUtils
import app.executor.TaskExecutor
import app.io.IoUtils
import app.network.TaskRunnable
import app.profile.Callback
import app.profile.ProfileCallback
import app.profile.UploadRunnable
import app.random.RandomSource
import app.reportcheck.ReportValidator
import app.task.StreamUtils
import app.validation.Validator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.bumptech.glide.manager.r_2
import com.bytedance.sdk.component.utils.jv
import com.apm.applog.AppLog
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object ContextUtils {
    /**
     * Only these keys are copied from the session info into the upload header. A key missing from
     * the info is left out rather than set to null.
     */
    val HEADER_KEYS = arrayOf(
        "aid",
        "region",
        "os",
        "package",
        "app_version",
        "sdk_version",
        "os_version",
        "device_model",
        "resolution",
        "language",
        "timezone",
        "access",
        "display_name",
        "channel",
        "carrier",
        "app_language",
        "app_region",
        "tz_name",
        "tz_offset",
        "install_id",
        "openudid",
        "mcc_mnc",
        "rom",
        "manifest_version_code",
        "device_manufacturer",
        "clientudid",
        "sig_hash",
        "display_density",
        "os_api",
        "update_version_code",
        "density_dpi",
        "version_code",
        "sim_serial_number",
        "release_build",
        "udid",
        "cpu_abi",
        "google_aid",
        "is_harmony_os"
    )
    /**
     * Indexed by the operation number, and the entry becomes the last path segment of the profile
     * upload URL.
     */
    val PROFILE_OPS = arrayOf("setOnce", "synchronize")
    /**
     * Hash of the last profile JSON seen per operation. The initial -1 is just a starting value
     * and is not checked for specially.
     */
    val LAST_HASHES = intArrayOf(-1, -1)
    /**
     * Time in milliseconds of the last upload per operation. The initial -1 makes the first call
     * pass the one-minute check.
     */
    val LAST_TIMES = longArrayOf(-1L, -1L)

    fun randomLongInRange(
        range: LongRange,
        random: RandomSource
    ): Long {
        // The bounds are inclusive, but RandomSource.nextLong takes an exclusive upper bound, so
        // the cases below keep last + 1 from overflowing.
        if (range.isEmpty()) {
            throw IllegalArgumentException("Cannot get random in empty range: $range")
        }
        return if (range.last < Long.MAX_VALUE) {
            random.nextLong(range.first, range.last + 1L)
        } else if (range.first > Long.MIN_VALUE) {
            // When last is Long.MAX_VALUE, the window shifts down by one and the result is shifted
            // back. For example, 5..MAX draws from [4, MAX) and adds 1, which gives 5..MAX.
            random.nextLong(range.first - 1L, range.last) + 1L
        } else {
            // Only the full Long range reaches here, so any long is a valid result.
            random.nextLong()
        }
    }

    // Groups native trace lines by routine address, then pairs each group with its symbol line
    fun mergeTraceFiles(file: File?, file2: File?): JSONArray {
        // Maps each routine address to the trace lines that carry it, keeping the order in which
        // the lines were read.
        val hashMap = HashMap<String, ArrayList<String>>()
        try {
            val jSONArraySafely = AlogStore.readJsonArray(file!!.absolutePath)
            if (jSONArraySafely != null) {
                for (i in 0 until jSONArraySafely.length()) {
                    val optString = jSONArraySafely.optString(i)
                    // Only lines that start with "[tid:0" and end with "sigstack:0x0]" are kept.
                    // Every other line of the first file is ignored.
                    if (!TextUtils.isEmpty(optString) && optString.startsWith("[tid:0") && optString.endsWith(
                            "sigstack:0x0]"
                        )
                    ) {
                        val indexOf = optString.indexOf("[routine:0x")
                        val indexOf2: Int = indexOf + "[routine:0x".length
                        // indexOf can't be 0 here because the line starts with "[tid:0", so this
                        // only tells a found marker from -1. A line without the marker falls into
                        // the "unknown addr" group.
                        val next = if (indexOf > 0) {
                            optString.substring(indexOf2, optString.indexOf(']', indexOf2))
                        } else {
                            "unknown addr"
                        }
                        var arrayList = hashMap[next]
                        if (arrayList == null) {
                            val arrayList2 = ArrayList<String>()
                            hashMap[next] = arrayList2
                            arrayList = arrayList2
                        }
                        arrayList.add(optString)
                    }
                }
            }
        } catch (unused: IOException) {
        } catch (th: Throwable) {
            // A null file makes the !! throw, and the error is reported here. An IOException is
            // dropped silently, and either way the method goes on with the lines grouped so far.
            TaskExecutor.reportError("NPTH_CATCH", th)
        }
        val jSONArray = JSONArray()
        // If no trace line qualified, the symbol file isn't read at all and an empty array is
        // returned.
        if (!hashMap.isEmpty()) {
            try {
                val jSONArraySafely2 = AlogStore.readJsonArray(file2!!.absolutePath)
                if (jSONArraySafely2 != null) {
                    var i2 = 0
                    while (i2 < jSONArraySafely2.length()) {
                        val optString2 = jSONArraySafely2.optString(i2)
                        if (!TextUtils.isEmpty(optString2)) {
                            val indexOf = optString2.indexOf(":")
                            // Symbol lines look like two prefix characters, then the address, then
                            // ':'. For example, "0x7f12:foo" gives the key "7f12" and matches
                            // routine "[routine:0x7f12]".
                            if (indexOf > 2) {
                                val substring = optString2.substring(2, indexOf)
                                if (hashMap.containsKey(substring)) {
                                    val arrayList3 = hashMap[substring]
                                    if (arrayList3 != null) {
                                        val it2 = arrayList3.iterator()
                                        while (it2.hasNext()) {
                                            jSONArray.put("${it2.next()} $optString2")
                                        }
                                        // Removing the group means a later symbol line with the
                                        // same address appends nothing, and the group stays out of
                                        // the unknown list below.
                                        hashMap.remove(substring)
                                    }
                                }
                            }
                        }
                        i2++
                    }
                    // Groups that never matched get a placeholder symbol. This only happens when
                    // the symbol file read returned non-null.
                    val it3 = hashMap.values.iterator()
                    while (it3.hasNext()) {
                        val arrayList4 = it3.next()
                        val it = arrayList4.iterator()
                        while (it.hasNext()) {
                            val line = it.next()
                            jSONArray.put("$line  0x000000:unknown")
                        }
                    }
                }
            } catch (unused2: IOException) {
            } catch (th2: Throwable) {
                TaskExecutor.reportError("NPTH_CATCH", th2)
            }
        }
        return jSONArray

    }

    @Synchronized
    fun syncIdentity(context: Context?, provider: IdentityProvider?, str2: String?, monitorReason: String?) {
        if (context != null && provider != null && str2 != null) {
            // The identity is fetched before the class lock is taken, so a slow provider does not
            // block removeIfValid.
            val identity = provider.getIdentity(str2)

            synchronized(ContextUtils::class.java) {
                if (!TextUtils.isEmpty(identity)) {
                    MonitorLock.storeIdentity(context, identity, monitorReason)
                }

                // The thread starts even when the identity is empty, in which case nothing was
                // stored.
                Thread(
                    TaskRunnable(
                        identity,
                        context,
                        5
                    )
                ).start()
            }
        }
    }

    fun uploadUserProfile(
        reportSender: ApiRequest?,
        num: Int,
        jSONObject: JSONObject?,
        callback: Callback?,
        handler: Handler?
    ) {
        // Uploads at most once a minute per operation, and only when the profile changed
        var z = System.currentTimeMillis() - LAST_TIMES[num] > 60000
        // A null profile counts as unchanged, so it ends in onFinished, never an upload. The hash
        // compares the full JSON text, so reordered keys count as a change.
        val z2 = !(jSONObject == null || LAST_HASHES[num] == jSONObject.toString().hashCode())
        DebugLog.log(
            "exec " + num + ", " + z + ", " + z2,
            null
        )
        if (!z) {
            (callback as ProfileCallback?)?.onSkipped()
        } else if (!z2) {
            (callback as ProfileCallback?)?.onFinished()
        } else {
            val context = AppLog.getContext()
            // An upload needs a device id, a user id and a profile URI. If any one is empty, the
            // callback is told the upload was skipped.
            val containerId = reportSender!!.session.deviceData.optString("device_id", "")
            val userId = reportSender.session.getUserId()
            val profileUri = reportSender.config.getProfileUri()
            if (TextUtils.isEmpty(containerId) || TextUtils.isEmpty(userId) || TextUtils.isEmpty(
                    profileUri
                )
            ) {
                (callback as ProfileCallback?)?.onSkipped()
                return
            }
            val b2 = profileUri + "/service/api/v3/userprofile/" + userId + "/" + PROFILE_OPS[num]
            val b3 = JSONObject()
            try {
                val info = reportSender.session.getInfo()
                var new_header_cold: JSONObject
                try {
                    // Copies only the HEADER_KEYS subset. sdk_version and tz_offset are then
                    // rewritten as strings, and a missing value becomes the text "null".
                    new_header_cold = JSONObject(info, HEADER_KEYS)
                    new_header_cold.put("sdk_version", info.opt("sdk_version").toString())
                    new_header_cold.put("tz_offset", info.opt("tz_offset").toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // If the header can't be built, an empty header is sent instead of dropping
                    // the upload.
                    new_header_cold = JSONObject()
                }
                b3.put("header", new_header_cold)
                b3.put("profile", jSONObject)
                val userInfo = reportSender.session.getInfo()
                val new_user_cold = JSONObject()
                new_user_cold.put("device_id", userInfo.opt("device_id"))
                new_user_cold.put("user_id", userInfo.opt("user_id"))
                new_user_cold.put("ssid", userInfo.opt("ssid"))
                b3.put("user", new_user_cold)
            } catch (e: JSONException) {
                // A failure while building the body still lets the partly filled body be sent.
                e.printStackTrace()
            }

            // The original callback is wrapped together with the operation number and the profile,
            // so results for the upload are handled per operation.
            val runnable = UploadRunnable(
                b2,
                userId,
                b3.toString(),
                ProfileCallback(
                    num,
                    jSONObject,
                    callback
                ),
                context
            )
            if (handler != null) {
                handler.post(runnable)
            } else {
                // With no handler the upload runs on the calling thread. On the main thread an
                // error is logged first, but the upload still runs.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    DebugLog.logError(null)
                }
                runnable.run()
            }
        }
    }

    fun removeIfValid(context: Context, str2: String?): Boolean {
        synchronized(ContextUtils::class.java) {
            // The config flag picks which ReportValidator mode is used.
            val strict: Validator = if (ConfigHolder.getInstance().useStrictCheck) {
                ReportValidator(3)
            } else {
                ReportValidator(4)
            }
            try {
                // A null result from validate means the report isn't valid, so the identity is
                // kept. Any exception also returns false without removing it.
                if (strict.validate(null, context, str2) == null) {
                    return false
                }
                MonitorLock.removeIdentity(context, str2)
                return true
            } catch (th: Throwable) {
                IoUtils.logException(th)
                return false
            }
        }
    }

    fun intToBytes(i: Int): ByteArray {
        val bArr = ByteArray(4)
        // Big-endian order. For example, 0x01020304 gives [1, 2, 3, 4]. For negative input, % can
        // return a negative remainder, but toByte keeps only the low 8 bits, so the bytes are
        // still the two's-complement ones.
        bArr[3] = (i % 256).toByte()
        bArr[2] = ((i shr 8) % 256).toByte()
        bArr[1] = ((i shr 16) % 256).toByte()
        bArr[0] = ((i shr 24) % 256).toByte()
        return bArr
    }

    fun emptyRangeMessage(from: Number, until: Number): String {
        return "Random range is empty: [$from, $until)."
    }

    @Throws(IOException::class)
    fun readFileText(str: String?): String? {
        // A null or empty path returns null. A path that can't be opened throws an IOException to
        // the caller.
        if (TextUtils.isEmpty(str)) {
            return null
        }
        val file = File(str)
        val sb = StringBuilder()
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader(file))
            while (true) {
                val readLine = reader.readLine() ?: break
                // Lines are joined with no separator, so line breaks are lost. This is harmless
                // for the single-line JSON that writeToFile produces.
                sb.append(readLine)
            }
        } finally {
            StreamUtils.closeQuietly(reader)
        }
        return sb.toString()
    }

    fun <T> isEqual(t1: T, t2: T) : Boolean {
        // Uses equals with null handling, so two nulls are equal.
        return t1 == t2
    }

    fun readRequestFromFile(str: String): r_2? {
        return try {
            // Any failure here makes the result null: a missing file, null text or bad JSON.
            val jSONObject = JSONObject(readFileText(str))
            val request = r_2(5)
            request.q = jSONObject.optString("url")
            request.o = jSONObject.optJSONObject("body")
            // The value is read but not used.
            jSONObject.optString("dump_file")
            // encrypt defaults to false when the key is missing.
            request.p = jSONObject.optBoolean("encrypt", false)
            request
        } catch (unused: Throwable) {
            null
        }
    }

    fun randomIntInRange(
        range: IntRange,
        random: RandomSource
    ): Int {
        if (range.isEmpty()) {
            throw IllegalArgumentException("Cannot get random in empty range: $range")
        }
        // Same overflow handling as randomLongInRange. For example, 3..7 becomes nextInt(3, 8),
        // and Int.MIN_VALUE..Int.MAX_VALUE falls through to plain nextInt().
        return if (range.last < Int.MAX_VALUE) {
            random.nextInt(range.first, range.last + 1)
        } else if (range.first > Int.MIN_VALUE) {
            random.nextInt(range.first - 1, range.last) + 1
        } else {
            random.nextInt()
        }
    }

    fun writeUploadPayload(directory: File, str2: String, body: JSONObject): String {
        if (!directory.exists()) {
            directory.mkdirs()
        }
        // An existing file with this name is overwritten, since append is false.
        val file = File(directory, str2)
        val jSONObject = JSONObject()
        try {
            jSONObject.put("url", "https://apmplus.volces.com/apm/collect/crash")
            jSONObject.put("body", body)
            jSONObject.put("dump_file", "")
            jSONObject.put("encrypt", true)
            // Stores the keys that readRequestFromFile reads back.
            writeToFile(jSONObject.toString(), file, false)
        } catch (e: JSONException) {
            jv.y(e)
        } catch (e2: IOException) {
            jv.y(e2)
        }
        // The path is returned even if writing failed, so callers can't use it to tell whether the
        // file exists.
        return file.absolutePath
    }

    @Throws(JSONException::class)
    fun mainThreadStackTrace(): JSONObject {
        // Reads the main thread's stack from any thread, so it is only a snapshot that may already
        // be out of date.
        val stackTrace = Looper.getMainLooper().thread.stackTrace
        val jSONObject = JSONObject()
        jSONObject.put("thread_number", 1)
        val sb = StringBuilder()
        // Each frame is formatted like a Java stack trace line, for example "  at
        // a.B.run(B.java:12)", with a newline after every frame.
        for (stackTraceElement in stackTrace) {
            val className: String = stackTraceElement.className
            sb.append("  at ")
            sb.append(className)
            sb.append(".")
            sb.append(stackTraceElement.methodName)
            sb.append("(")
            sb.append(stackTraceElement.fileName)
            sb.append(":")
            sb.append(stackTraceElement.lineNumber)
            sb.append(")")
            sb.append("\n")
        }
        jSONObject.put("mainStackFromTrace", sb.toString())
        return jSONObject
    }

    fun appendCrashHistory(context: Context, s: String?, s2: String?) {
        try {
            val sb = StringBuilder()
            // Each history entry is one line made of the current time in milliseconds, s and s2,
            // separated by spaces. A null s or s2 is written as the text "null".
            sb.append(System.currentTimeMillis())
            sb.append(" ")
            sb.append(s)
            sb.append(" ")
            sb.append(if (s2 == null) "null" else s2)

            // Appends to the history file, so entries add up across calls.
            writeToFile(
                sb.toString() + "\n",
                File(ReportUtils.getCrashDirectory(context), "crash_history"),
                true
            )
        } catch (e: java.io.IOException) {
            jv.y(e)
        }
    }

    @Throws(IOException::class)
    fun writeToFile(str2: String?, file: File, append : Boolean) {
        // Null or empty text creates no directory and no file, and leaves an existing file
        // untouched even when append is false.
        if (!TextUtils.isEmpty(str2)) {
            file.parentFile.mkdirs()
            var fileOutputStream: FileOutputStream? = null
            try {
                fileOutputStream = FileOutputStream(file, append)
                // Kotlin's toByteArray encodes as UTF-8. The stream is closed in finally even if
                // the write throws, and the IOException still reaches the caller.
                fileOutputStream.write(str2!!.toByteArray())
                fileOutputStream.flush()
            } finally {
                StreamUtils.closeQuietly(fileOutputStream)
            }
        }
    }
}

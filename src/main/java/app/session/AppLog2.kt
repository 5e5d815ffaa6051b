/*
 * Funnels every logging call into android.util.Log. The instance methods and the shared logger
 * forward to the companion, and the companion overloads build one string from their parts and pass
 * it to log(tag, message) at info level. Only e and error(prefix, value, tag) write at error
 * level, and d writes at debug level.
 */
package app.session

import android.util.Log

/**
 * The app's one logger (written for the build). Its callers import it under several names
 * (AppLog2, LogUtil, AppLog, Logger, LogUtils) and call it in three shapes: (tag, msg),
 * (prefix, value, tag) and (prefix, code, middle, message, tag); every shape ends in [log].
 */
class AppLog2 {

    fun log(prefix: String, value: Any?, tag: String) = Companion.log(prefix, value, tag)
    fun logWithCode(prefix: String, code: Int, middle: String, message: Any?, tag: String) =
        Companion.log(prefix, code, middle, message, tag)
    /**
     * The parameter order flips here: error(message, tag) calls e(tag, message).
     */
    fun error(message: Any?, tag: String) = e(tag, message)
    operator fun invoke(tag: String, message: Any?) = Companion.log(tag, message)

    companion object {
        @JvmField
        val logger = AppLog2()
        @JvmStatic fun getLogger() = logger

        // message.toString() on a null message yields "null", so logging never throws on null.
        @JvmStatic fun log(tag: String, message: Any?) { Log.i(tag, message.toString()) }
        // Concatenates the prefix and the value directly: log("count=", 3, "Feed") writes
        // "count=3" under the tag Feed.
        fun log(prefix: String, value: Any?, tag: String) = log(tag, prefix + value)
        fun log(prefix: String, code: Int, middle: String, message: Any?, tag: String) =
            log(tag, "$prefix$code$middle$message")

        @JvmStatic fun d(tag: String, message: Any?) { Log.d(tag, message.toString()) }
        @JvmStatic fun info(tag: String, message: Any?) = log(tag, message)
        @JvmStatic fun e(tag: String, message: Any?) { Log.e(tag, message.toString()) }
        @JvmStatic fun error(prefix: String, value: Any?, tag: String) = e(tag, prefix + value)
        // Like the other named variants, logError forwards to the info-level log, not to e.
        @JvmStatic fun logError(prefix: String, value: Any?, tag: String) = log(prefix, value, tag)
        @JvmStatic fun logError(prefix: String, code: Int, middle: String, message: Any?, tag: String) =
            log(prefix, code, middle, message, tag)
        @JvmStatic fun logValue(prefix: String, value: Any?, tag: String) = log(prefix, value, tag)
        @JvmStatic fun logWithValue(prefix: String, value: Any?, tag: String) = log(prefix, value, tag)
        @JvmStatic fun logWithPrefix(prefix: String, value: Any?, tag: String) = log(prefix, value, tag)
        @JvmStatic fun logMessage(prefix: String, value: Any?, tag: String) = log(prefix, value, tag)
        @JvmStatic fun u(prefix: String, value: Any?, tag: String) = log(prefix, value, tag)
        // v takes its arguments in the order prefix, tag, value, unlike every other three-argument
        // form.
        @JvmStatic fun v(prefix: String, tag: String, value: Any?) = log(prefix, value, tag)
        @JvmStatic fun logCodeAndMessage(prefix: String, code: Int, middle: String, message: Any?, tag: String) =
            log(prefix, code, middle, message, tag)
        @JvmStatic fun logCodeMessage(prefix: String, code: Int, middle: String, message: Any?, tag: String) =
            log(prefix, code, middle, message, tag)
    }
}

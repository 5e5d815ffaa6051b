/*
 * Sends debug and error messages to Android Log. A static minimum level gates each message, and
 * resolveTag picks the tag.
 */
package app.logging;

import android.util.Log;

import com.bytedance.rpc.log.LogLevel;
import com.bytedance.sdk.djx.proguard3.c.d_2;

public abstract class RpcLogger {
    public static LogLevel logLevel = LogLevel.DEBUG;

    public static String resolveTag(String str) {
        if (d_2.c(str)) {
            if (str != null || !d_2.b("tt-rpc")) {
                // Use the file name of the first caller outside this class as the tag
                for (int i = 2; i < 4; i++) {
                    // Frame 0 is inside resolveTag and frame 1 is the logging method that called
                    // it, so frames 2 and 3 are searched for the first caller outside this class.
                    StackTraceElement stackTraceElement = new Throwable().getStackTrace()[i];
                    if (!RpcLogger.class.getName().equals(stackTraceElement.getClassName())) {
                        str = stackTraceElement.getFileName();
                        // 46 is '.', so Foo.java yields tag Foo, while a name with no dot or only
                        // a leading dot is kept whole.
                        int lastIndexOf = str == null ? -1 : str.lastIndexOf(46);
                        return lastIndexOf > 0 ? str.substring(0, lastIndexOf) : str;
                    }
                }
                // Reached only when both checked frames belong to this class, leaving the input
                // unchanged.
                return str;
            }
            return "tt-rpc";
        }
        return str;
    }

    public static void logDebug(String str) {
        if (!isLoggable(LogLevel.DEBUG) || !d_2.b(str)) {
            return;
        }
        Log.d(resolveTag(null), str.toString());
    }

    public static void logError(String str, String str2) {
        if (!isLoggable(LogLevel.ERROR) || !d_2.b(str2)) {
            return;
        }
        Log.e(resolveTag(str), str2.toString());
    }

    public static boolean isLoggable(LogLevel level) {
        // A null level never passes, and otherwise the level must sit at or after logLevel in enum
        // order while logLevel itself allows logging.
        return level != null && logLevel.log() && logLevel.ordinal() <= level.ordinal();
    }
}

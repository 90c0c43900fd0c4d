package tv.twitch.android.util

import java.io.PrintWriter
import java.io.StringWriter
import tv.twitch.android.core.buildconfig.BuildConfigUtil

object ThrowableUtil {

    /**
     * In a debug build the throwable is thrown (wrapped with [message] when it is checked), so the
     * fault is seen at once. In a release build it is only logged.
     */
    @JvmStatic
    fun throwInDebug(throwable: Throwable, message: String?) {
        if (BuildConfigUtil.isDebugConfigEnabled()) {
            if (throwable is RuntimeException || throwable is Error) {
                throw throwable
            }
            throw IllegalStateException(message, throwable)
        }
        Logger.e(message, throwable)
    }

    /**
     * The throwable's stack trace as printStackTrace writes it, causes included.
     */
    @JvmStatic
    fun getStackTraceAsString(throwable: Throwable): String {
        val writer = StringWriter()
        PrintWriter(writer).use { throwable.printStackTrace(it) }
        return writer.toString()
    }
}

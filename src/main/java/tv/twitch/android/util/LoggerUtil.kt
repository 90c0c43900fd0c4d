/*
 * Each call forwards to the Logger method of the same level.
 */
package tv.twitch.android.util

import javax.inject.Inject

/**
 * Injectable front for [Logger], so classes can take their logger as a dependency.
 */
class LoggerUtil @Inject constructor() {

    fun d(message: String?) = Logger.d(message)

    fun d(tag: LogTag, message: String?) = Logger.d(tag, message)

    /**
     * Logger.d takes no throwable, so its toString is appended instead of a stack trace, and a
     * null message then reads "null: ...".
     */
    fun d(tag: LogTag, message: String?, throwable: Throwable?) {
        Logger.d(tag, if (throwable != null) "$message: $throwable" else message)
    }

    fun e(message: String?) = Logger.e(message)

    fun w(message: String?) = Logger.w(message)

    fun wtf(message: String?) = Logger.wtf(message)

    /**
     * Static, so code without an instance can log errors.
     */
    companion object {
        @JvmStatic
        fun e(message: String?, throwable: Throwable?) = Logger.e(message, throwable)
    }
}

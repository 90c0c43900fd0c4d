/*
 * Each tagless overload forwards to its tagged twin with DEFAULT, and each tagged method calls the
 * android.util.Log method of the same level with the tag's value. A null message is logged as an
 * empty string.
 */
package tv.twitch.android.util

import android.util.Log

/**
 * The app's log: every line goes to android.util.Log under a [LogTag] (DEFAULT when none is
 * given).
 */
object Logger {

    @JvmStatic
    fun v(message: String?) = v(LogTag.DEFAULT, message)

    @JvmStatic
    fun v(tag: LogTag, message: String?) {
        Log.v(tag.value, message.orEmpty())
    }

    @JvmStatic
    fun d(message: String?) = d(LogTag.DEFAULT, message)

    @JvmStatic
    fun d(tag: LogTag, message: String?) {
        Log.d(tag.value, message.orEmpty())
    }

    /**
     * Logs the arguments joined by ", " on one debug line.
     */
    @JvmStatic
    fun dArgs(tag: LogTag, vararg args: Any?) {
        // Null arguments show up as the text "null", because the message does not go through
        // orEmpty here.
        Log.d(tag.value, args.joinToString(", "))
    }

    @JvmStatic
    fun i(message: String?) = i(LogTag.DEFAULT, message)

    @JvmStatic
    fun i(tag: LogTag, message: String?) {
        Log.i(tag.value, message.orEmpty())
    }

    @JvmStatic
    fun w(message: String?) = w(LogTag.DEFAULT, message)

    @JvmStatic
    fun w(tag: LogTag, message: String?) {
        Log.w(tag.value, message.orEmpty())
    }

    @JvmStatic
    fun e(message: String?) = e(LogTag.DEFAULT, message)

    @JvmStatic
    fun e(message: String?, throwable: Throwable?) = e(LogTag.DEFAULT, message, throwable)

    @JvmStatic
    fun e(tag: LogTag, message: String?) {
        Log.e(tag.value, message.orEmpty())
    }

    @JvmStatic
    fun e(tag: LogTag, message: String?, throwable: Throwable?) {
        // A non-null throwable's stack trace is written after the message by Log.e.
        Log.e(tag.value, message.orEmpty(), throwable)
    }

    /**
     * This level has no tagged overload, so it always logs under DEFAULT.
     */
    @JvmStatic
    fun wtf(message: String?) {
        Log.wtf(LogTag.DEFAULT.value, message.orEmpty())
    }
}

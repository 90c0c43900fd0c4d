/*
 * Reports non-fatal problems to both Logger and CrashReporter. Each report writes a formatted
 * message to logcat, logs the resource id and args to CrashReporter, then sends the exception or a
 * nonFatal event. The throwDebugAndLogProd overloads choose by build type. Outside debug they only
 * log. In debug they open QaErrorActivity, or throw a RuntimeException when no application context
 * is available.
 */
package tv.twitch.android.core.crashreporter

import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.util.LogArg
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger

object CrashReporterUtil {
    /**
     * Log a non-fatal exception to Logger (logcat) and CrashReporter
     *
     * @param throwable - the raised exception
     * @param logMessageId - a string resource to describe why this exception happened.
     */
    fun logNonFatalException(throwable: Throwable, logMessageId: Int) {
        val safeMessage = CrashReporter.getSafeLogMessage(logMessageId)

        Logger.e(safeMessage, throwable)

        // this is the safe string so we can log to CR
        CrashReporter.log(logMessageId)

        CrashReporter.logException(throwable)
    }

    // Logs the message locally and reports it to CrashReporter as a non-fatal without an exception
    private fun logNonFatal(logMessageId: Int, vararg args: LogArg) {
        // Logcat gets the unsafe text with full args, while CrashReporter receives only the id and
        // args.
        Logger.e(CrashReporter.getUnsafeLogMessage(logMessageId, *args))
        CrashReporter.log(logMessageId, *args)
        // With no throwable, nonFatal records the event itself.
        CrashReporter.nonFatal(logMessageId, *args)
    }

    fun logNonFatalException(throwable: Throwable, logMessageId: Int, vararg args: LogArg) {
        // The unsafe text goes only to logcat.
        val unsafeMessage = CrashReporter.getUnsafeLogMessage(logMessageId, *args)

        Logger.e(unsafeMessage, throwable)

        // this is the safe string we can log to CR
        CrashReporter.log(logMessageId, *args)

        // The exception is reported after its log line.
        CrashReporter.logException(throwable)
    }

    fun logTaggedNonFatalException(
        tag: LogTag,
        throwable: Throwable,
        logMessageId: Int
    ) {
        val safeMessage = CrashReporter.getSafeLogMessage(logMessageId)

        Logger.e(tag, safeMessage, throwable)

        // this is the safe string so we can log to CR
        CrashReporter.setString("feature", tag.value)
        CrashReporter.log(logMessageId)

        CrashReporter.logException(throwable)

        // reset the custom key to blank
        CrashReporter.setString("feature", "")
    }

    @Throws(RuntimeException::class)
    fun throwDebugAndLogProd(logMessageId: Int) {
        // Outside debug builds this only logs and returns, so the declared RuntimeException can
        // arise only in debug.
        if (!BuildConfigUtil.isDebugConfigEnabled) {
            logNonFatal(logMessageId)
        } else {

            // With a context, debug builds show QaErrorActivity instead of throwing. A new
            // RuntimeException is passed because the caller gave no throwable.
            CrashReporter.application?.applicationContext?.let { context ->
                QaErrorActivity.start(
                    context,
                    RuntimeException(),
                    CrashReporter.getSafeLogMessage(logMessageId)
                )
            } ?: throw RuntimeException(CrashReporter.getSafeLogMessage(logMessageId), RuntimeException())
        }
    }

    @Throws(RuntimeException::class)
    fun throwDebugAndLogProd(
        logMessageId: Int,
        vararg args: LogArg
    ) {
        if (!BuildConfigUtil.isDebugConfigEnabled) {
            logNonFatal(logMessageId, *args)
        } else {

            // This debug path builds its message from unsafe args, so the screen or exception
            // shows full values.
            CrashReporter.application?.applicationContext?.let { context ->
                QaErrorActivity.start(
                    context,
                    RuntimeException(),
                    CrashReporter.getUnsafeLogMessage(logMessageId, *args)
                )
            } ?: throw RuntimeException(CrashReporter.getUnsafeLogMessage(logMessageId, *args))
        }
    }

    @Throws(RuntimeException::class)
    fun throwDebugAndLogProd(
        throwable: Throwable,
        logMessageId: Int
    ) {
        if (!BuildConfigUtil.isDebugConfigEnabled) {
            logNonFatalException(throwable, logMessageId)
        } else {

            // The caller's throwable goes to the activity, or becomes the cause of the thrown
            // exception.
            CrashReporter.application?.applicationContext?.let { context ->
                QaErrorActivity.start(
                    context,
                    throwable,
                    CrashReporter.getSafeLogMessage(logMessageId)
                )
            } ?: throw RuntimeException(CrashReporter.getSafeLogMessage(logMessageId), throwable)
        }
    }

    @Throws(RuntimeException::class)
    fun throwDebugAndLogProd(
        throwable: Throwable,
        logMessageId: Int,
        vararg args: LogArg
    ) {
        if (!BuildConfigUtil.isDebugConfigEnabled) {
            logNonFatalException(throwable, logMessageId, *args)
        } else {
            // As above, but the message is built from unsafe args.
            CrashReporter.application?.applicationContext?.let { context ->
                QaErrorActivity.start(
                    context,
                    throwable,
                    CrashReporter.getUnsafeLogMessage(logMessageId, *args)
                )
            } ?: throw RuntimeException(CrashReporter.getUnsafeLogMessage(logMessageId, *args), throwable)
        }
    }
}

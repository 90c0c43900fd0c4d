package tv.twitch.android.core.crashreporter

import android.app.Application
import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import tv.twitch.android.util.LogArg
import tv.twitch.android.util.LogTag

/**
 * Records breadcrumbs, custom keys and non-fatal errors for crash reports. No reporting service is
 * bundled: every entry goes to logcat under the tag "CrashReporter", and the custom keys are kept
 * so that a report can include them. Messages are string resources, formatted with the safe form
 * of their args (see LogArg), so no private data reaches a report.
 */
object CrashReporter {
    private const val TAG = "CrashReporter"

    enum class LogLevel(val priority: Int) {
        DEBUG(Log.DEBUG),
        INFO(Log.INFO),
        WARN(Log.WARN),
        ERROR(Log.ERROR)
    }

    /**
     * Set by the application when it starts; messages are formatted with its resources.
     */
    @JvmStatic
    var application: Application? = null

    /**
     * Told when the app is about to end on an uncaught exception.
     */
    fun interface Listener {
        fun onCrash(throwable: Throwable)
    }

    /**
     * Starts reporting for the application: an uncaught exception is recorded and the listener
     * told before the handler that was in place (the platform's) ends the process.
     */
    @JvmStatic
    fun init(application: Application, listener: Listener) {
        this.application = application
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            Log.e(TAG, "Crash" + keysSuffix(), throwable)
            listener.onCrash(throwable)
            previousHandler?.uncaughtException(thread, throwable)
        }
    }

    private val customKeys = ConcurrentHashMap<String, String>()
    private var userIdentifier: String? = null
    private var userName: String? = null

    /**
     * The custom keys set so far.
     */
    @JvmStatic
    fun getCustomKeys(): Map<String, String> = HashMap(customKeys)

    @JvmStatic
    fun setString(key: String, value: String?) {
        customKeys[key] = value.orEmpty()
    }

    @JvmStatic
    fun setInteger(key: String, value: Int) {
        customKeys[key] = value.toString()
    }

    @JvmStatic
    fun setLong(key: String, value: Long) {
        customKeys[key] = value.toString()
    }

    @JvmStatic
    fun setBool(key: String, value: Boolean) {
        customKeys[key] = value.toString()
    }

    /**
     * The user is named in reports of debug builds only.
     */
    @JvmStatic
    fun setUserIdentifierForDebugBuilds(identifier: String?) {
        userIdentifier = identifier
    }

    @JvmStatic
    fun setUserNameForDebugBuilds(name: String?) {
        userName = name
    }

    @JvmStatic
    fun getSafeLogMessage(logMessageId: Int, vararg args: LogArg): String =
        application.getSafeLogMessage(logMessageId, *args)

    @JvmStatic
    fun getUnsafeLogMessage(logMessageId: Int, vararg args: LogArg): String =
        application.getUnsafeLogMessage(logMessageId, *args)

    /**
     * Records a breadcrumb.
     */
    @JvmStatic
    fun log(logMessageId: Int, vararg args: LogArg) {
        Log.i(TAG, getSafeLogMessage(logMessageId, *args))
    }

    @JvmStatic
    fun log(level: LogLevel, tag: LogTag, logMessageId: Int, vararg args: LogArg) {
        Log.println(level.priority, TAG, "$tag: ${getSafeLogMessage(logMessageId, *args)}")
    }

    /**
     * Records an error breadcrumb under [tag].
     */
    @JvmStatic
    fun e(tag: LogTag, logMessageId: Int, vararg args: LogArg) {
        log(LogLevel.ERROR, tag, logMessageId, *args)
    }

    fun logException(throwable: Throwable) {
        Log.w(TAG, "Non-fatal exception" + keysSuffix(), throwable)
    }

    /**
     * Records a non-fatal error described by the message.
     */
    @JvmStatic
    fun nonFatal(logMessageId: Int, vararg args: LogArg) {
        Log.w(TAG, "Non-fatal: " + getSafeLogMessage(logMessageId, *args) + keysSuffix())
    }

    private fun keysSuffix(): String = if (customKeys.isEmpty()) "" else " keys=$customKeys"
}

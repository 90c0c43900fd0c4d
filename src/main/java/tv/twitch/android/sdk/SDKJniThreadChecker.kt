package tv.twitch.android.sdk

import android.os.Looper
import tv.twitch.IJniThreadChecker
import tv.twitch.android.core.crashreporter.CrashReporter
import tv.twitch.android.util.LogArg

/**
 * The SDK must be called from the main thread: a call from another thread is reported as a
 * non-fatal error naming both threads.
 */
object SDKJniThreadChecker : IJniThreadChecker {

    @JvmStatic
    fun getSdkJniThreadChecker(): IJniThreadChecker = this

    override fun check() {
        val mainThread = Looper.getMainLooper().thread
        val currentThread = Thread.currentThread()
        if (mainThread != currentThread) {
            CrashReporter.nonFatal(
                R.string.sdk_jni_thread_check_failed_main_x_background_y,
                LogArg.Safe(mainThread.name),
                LogArg.Safe(currentThread.name)
            )
        }
    }
}

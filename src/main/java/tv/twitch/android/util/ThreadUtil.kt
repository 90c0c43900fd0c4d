package tv.twitch.android.util

import android.os.Handler
import android.os.Looper

object ThreadUtil {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun isOnMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    /**
     * Throws IllegalStateException with [message] when called off the main thread.
     */
    @JvmStatic
    fun assertOnMainThread(message: String) {
        check(isOnMainThread()) { message }
    }

    /**
     * Runs [block] now when already on the main thread, otherwise posts it there.
     */
    @JvmStatic
    fun runOnMainThread(block: () -> Unit) {
        if (isOnMainThread()) {
            block()
        } else {
            mainHandler.post(block)
        }
    }

    /**
     * Runs [block] on the main thread after [delayMillis].
     */
    @JvmStatic
    fun runAfterDelayOnMainThread(delayMillis: Long, block: () -> Unit) {
        mainHandler.postDelayed(block, delayMillis)
    }
}

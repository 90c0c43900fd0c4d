/*
 * Runs posted Runnables one at a time, in the order they were posted, on a single thread that all
 * callers share through one lazily created instance.
 */
package tv.twitch.android.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * One background thread that runs posted work in order.
 */
class ExecutorServiceSingleton private constructor() {

    /**
     * A daemon thread, so work still queued does not keep the JVM from exiting.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "ExecutorServiceSingleton").apply { isDaemon = true }
    }

    fun postRunnable(runnable: Runnable) {
        executor.execute(runnable)
    }

    companion object {
        private val sharedInstance by lazy { ExecutorServiceSingleton() }

        @JvmStatic
        fun getInstance(): ExecutorServiceSingleton = sharedInstance
    }
}

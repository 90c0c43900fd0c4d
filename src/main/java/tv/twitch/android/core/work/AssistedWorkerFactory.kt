package tv.twitch.android.core.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * Makes a worker of type [T] from what WorkManager passes; its other dependencies come from the
 * factory itself (see TwitchWorkerFactory).
 */
interface AssistedWorkerFactory<T : ListenableWorker> {
    fun createWorker(appContext: Context, workerParameters: WorkerParameters): T
}

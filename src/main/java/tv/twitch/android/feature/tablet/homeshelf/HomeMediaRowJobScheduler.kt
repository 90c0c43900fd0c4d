/*
 * Implements MediaRowJobScheduler by enqueuing one named periodic WorkManager job that runs
 * HomeMediaRowWorker, and only on eligible devices. Repeated calls from boot or initialization
 * broadcasts do no harm, because the unique name with KEEP leaves an existing job as it is.
 */
package tv.twitch.android.feature.tablet.homeshelf

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.provider.tablet.homeshelf.MediaRowJobScheduler
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger

class HomeMediaRowJobScheduler @Inject constructor(private val eligibilityHelper: HomeMediaRowEligibilityHelper) : MediaRowJobScheduler {
    /**
     * Enqueues a unique periodic work request that runs the HomeMediaRowWorker, which fetches new
     * recommendations and publishes them to the Media Row Channel
     */
    override fun scheduleWork(context: Context) {
        // Ineligible devices get nothing enqueued, and a job that is already scheduled is not
        // cancelled here.
        if (!eligibilityHelper.isEligible()) {
            return
        }

        Logger.d(LogTag.TABLET_HOMEROW, "Scheduling HomeMediaRowWorker")
        val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        // Fifteen minutes is the shortest interval WorkManager accepts for periodic work, and each
        // run waits for a connected network.
        val workRequest = PeriodicWorkRequest.Builder(HomeMediaRowWorker::class.java, 15, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .build()

        val workManager = WorkManager.getInstance(context)
        // The name is the identity of the job, so changing it would enqueue a second job beside
        // the old one.
        workManager.enqueueUniquePeriodicWork("HomeMediaRowWorker",
                ExistingPeriodicWorkPolicy.KEEP, workRequest)
    }

    companion object {

    }
}

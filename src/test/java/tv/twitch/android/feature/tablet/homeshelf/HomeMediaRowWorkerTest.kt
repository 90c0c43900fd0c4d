package tv.twitch.android.feature.tablet.homeshelf

import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import java.util.UUID
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tv.twitch.android.app.consumer.TwitchApplication

@RunWith(RobolectricTestRunner::class)
@Config(application = TwitchApplication::class)
class HomeMediaRowWorkerTest {

    @Test
    fun theApplicationsWorkerFactoryMakesTheHomeMediaRowWorker() {
        val app = RuntimeEnvironment.getApplication() as TwitchApplication
        val workManager = WorkManagerImpl.getInstance(app)
        // The application gave WorkManager its injected TwitchWorkerFactory.
        val workerFactory = workManager.configuration.workerFactory
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            workManager.configuration.executor, workManager.workTaskExecutor, workerFactory,
            ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
            ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() }
        )

        // The worker's assisted factory reaches TwitchWorkerFactory through HomeMediaRowModule's map entry.
        val worker = workerFactory.createWorker(app, HomeMediaRowWorker::class.java.name, params)

        assertTrue(worker.toString(), worker is HomeMediaRowWorker)
    }
}

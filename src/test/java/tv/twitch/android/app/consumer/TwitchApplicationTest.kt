package tv.twitch.android.app.consumer

import android.app.NotificationManager
import android.content.Context
import androidx.work.impl.WorkManagerImpl
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The application that the manifest names: Robolectric runs its onCreate before the test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TwitchApplication::class)
class TwitchApplicationTest {

    @Test
    fun onCreateInjectsTheApplicationAndStartsItsServices() {
        val app = RuntimeEnvironment.getApplication() as TwitchApplication

        assertNotNull(app.mApplicationLifecycleController)
        assertNotNull(app.mPushNotificationUtil)
        assertNotNull(app.mPushNotificationTracker)
        assertNotNull(app.mAnalyticsTracker)
        assertNotNull(app.mRamUsageCollector)
        assertSame(app.dispatchingAndroidInjector, app.androidInjector())
        // WorkManager builds the app's workers with the injected factory.
        val workManager = WorkManagerImpl.getInstance(app)
        assertSame(app.mTwitchWorkerFactory, workManager.configuration.workerFactory)
        // The notification channels exist once the application has started.
        val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertTrue(notificationManager.notificationChannels.isNotEmpty())
    }
}

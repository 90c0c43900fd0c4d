/*
 * Posts stream notifications through PushNotificationUtil on Robolectric and reads them back from
 * the notification manager. setUp points the app-wide context and the primary activity class at
 * test values. It builds the util with a creator-mode fake that is switched off, and creates the
 * notification channels before anything is posted. Each send then idles the main looper, so work
 * posted there has run before the checks.
 */
package tv.twitch.android.shared.notifications.impl

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.feature.creator.main.pub.CreatorModeExperiment
import tv.twitch.android.models.notifications.NotificationDestination
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityType
import tv.twitch.android.shared.notifications.pub.PushNotificationChannel

@RunWith(RobolectricTestRunner::class)
class PushNotificationUtilTest {

    private lateinit var context: Context
    private lateinit var notificationManager: NotificationManager
    private lateinit var pushNotificationUtil: PushNotificationUtil

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        // The shared ApplicationContext instance is set to the Robolectric application, for code
        // that reads its context from there.
        ApplicationContext.instance.context = context
        // Setting the primary activity class to a plain Activity gives the intents built for it a
        // target class.
        PrimaryFragmentActivityType.getInstance().setPrimaryActivityClass(Activity::class.java)
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val creatorModeExperiment = object : CreatorModeExperiment {
            override fun isCreatorModeEnabled() = false
            override fun isDropdownEntryPointEnabled() = false
            override fun registerLogoutListener() = Unit
            override fun deregisterLogoutListener() = Unit
        }
        pushNotificationUtil = PushNotificationUtil(creatorModeExperiment, NotificationIntentFactory())
        // The channels are created before any post, so LIVE_CHANNEL_ID exists when notifications
        // are sent to it.
        pushNotificationUtil.createNotificationChannels(context)
    }

    /**
     * Sends a notification with a Stream destination, a fixed title, text, channel and "live_up"
     * type, and four null trailing arguments; only the id and the destination id vary.
     */
    private fun sendStreamNotification(twitchNotificationId: String, destinationId: String?) {
        pushNotificationUtil.sendGenericNotification(
            context,
            "streamer is live",
            "Come watch",
            twitchNotificationId,
            NotificationDestination.Stream,
            destinationId,
            PushNotificationChannel.LIVE_CHANNEL_ID.id,
            "live_up",
            null,
            null,
            null,
            null
        )
        // Idling runs whatever the send posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun streamNotificationsArePostedOnTheirChannelTaggedWithTheirIdAndOpenTheChannel() {
        sendStreamNotification("first", "1234")
        sendStreamNotification("second", "5678")

        // Sorting by tag keeps the check independent of the order the manager returns
        // notifications in.
        val posted = notificationManager.activeNotifications.sortedBy { it.tag }
        // The tag is the notification id passed in, so two different ids give two separate
        // notifications.
        assertEquals(listOf("first", "second"), posted.map { it.tag })
        val first = posted[0].notification
        assertEquals(PushNotificationChannel.LIVE_CHANNEL_ID.id, first.channelId)
        assertEquals("streamer is live", first.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Come watch", first.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent is the intent wrapped by the content PendingIntent.
        val clickIntent = shadowOf(first.contentIntent).savedIntent
        // The destination id "1234" arrives as the int extra channelId; -1 would mean it is
        // missing.
        assertEquals(1234, clickIntent.getIntExtra("channelId", -1))
        assertEquals("first", clickIntent.getStringExtra("notificationId"))
    }

    @Test
    fun streamNotificationWithoutAChannelIsNotPosted() {
        // A Stream notification with a null destination id posts nothing.
        sendStreamNotification("no-channel", null)

        assertTrue(notificationManager.activeNotifications.isEmpty())
    }
}

/*
 * Receives Firebase Cloud Messaging pushes and turns their data maps into Twitch notifications. A
 * push must carry notification_type and notification_id; its receipt is then recorded with the
 * tracker, and it goes either to the self-live path or to the generic path keyed by
 * mobile_destination_type. The generic path reads the text, destination and tracking fields, picks
 * an Android notification channel from settings_type, and hands everything to
 * PushNotificationUtil. All collaborators are field-injected in onCreate, so every later callback
 * depends on that injection having run.
 */
package tv.twitch.android.shared.notifications.impl

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import dagger.android.AndroidInjection

import java.util.Locale

import javax.inject.Inject

import tv.twitch.android.app.broadcast.BroadcastProvider
import tv.twitch.android.core.buildconfig.IBuildConfig
import tv.twitch.android.core.crashreporter.FabricUtil
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.notifications.NotificationDestination
import tv.twitch.android.models.notifications.PushNotificationType
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.notifications.pub.IPushNotificationTracker
import tv.twitch.android.shared.notifications.pub.PushNotificationChannel
import tv.twitch.android.util.LogArg
import tv.twitch.android.util.Logger

class TwitchFCMListenerService : FirebaseMessagingService() {
    @Inject
    lateinit var twitchAccountManager: TwitchAccountManager

    @Inject
    lateinit var pushNotificationUtil: PushNotificationUtil

    @Inject
    lateinit var broadcastProvider: BroadcastProvider

    @Inject
    lateinit var notificationTracker: IPushNotificationTracker

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    @Inject
    lateinit var buildConfig: IBuildConfig

    override fun onCreate() {
        // Injection runs before super.onCreate so the lateinit fields are set before any Firebase
        // callback can read them; reading one that was never injected throws
        // UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.i("FCM Token Refreshed")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val messageData = message.data
        Logger.d("FCM message received: ${messageData}")

        // The mere presence of this key, whatever its value, refreshes experiments and returns
        // from onMessageReceived, since return inside run exits the enclosing function; nothing is
        // tracked or shown for such a push.
        messageData["force_experiment_update"]?.run {
            experimentHelper.refreshIfNeeded(buildConfig.getVersionCode())
            return
        }

        val notificationType = messageData["notification_type"]
        val notificationId = messageData["notification_id"]

        // fromString may yield null, which sends the push to the non-fatal log branch below unless
        // it is a self-live push.
        val destinationType = NotificationDestination.fromString(messageData["mobile_destination_type"] ?: "")

        if (notificationType != null && notificationId != null) {
            notificationTracker.trackMessageReceived(notificationId, notificationType)

            // The self-live check comes first, so a SELF_LIVE_UP push is handled even when it has
            // no destination type.
            if (notificationType == PushNotificationType.SELF_LIVE_UP.stringVal) {
                sendSelfLiveNotification(notificationId, messageData["user_id"])
            } else if (destinationType != null) {
                sendGenericNotification(messageData, notificationId, destinationType, notificationType)
            } else {
                FabricUtil.logNonFatalRuntimeExceptionArgs(R.string.invalid_push_notification_type_x, LogArg.Safe(notificationType))
            }
        }
    }

    private fun sendGenericNotification(messageData: Map<String, String>, notificationId: String, destinationType: NotificationDestination, notificationType: String) {
        val title = messageData["alert_title"]
        val body = messageData["alert_body"]
        val destinationKey = messageData["mobile_destination_key"]

        // settings_type: some contents are not lined up with PushNotificationChannel.id
        val channelId = getNotificationChannelForPushEvent(messageData["settings_type"])

        // Indices are 0 report channel id, 1 report channel login, 2 image URL, 3 custom copy id;
        // the call below passes them in the order 0, 1, 3, 2.
        val additionalTrackingProperties = listOf(
                messageData["report_channel_id"],
                messageData["report_channel_login"],
                messageData["image_url"],
                messageData["custom_copy_id"]
        )

        // A blank or missing body stops here, after receipt was already tracked, so such pushes
        // count as received but show nothing.
        if (body.isNullOrBlank()) {
            return
        }

        pushNotificationUtil.sendGenericNotification(
                this,
                title,
                body,
                notificationId,
                destinationType,
                destinationKey,
                channelId,
                notificationType,
                additionalTrackingProperties[0],
                additionalTrackingProperties[1],
                additionalTrackingProperties[3],
                additionalTrackingProperties[2]
        )
    }

    private fun sendSelfLiveNotification(notificationId: String, userId: String?) {
        val isMobileBroadcasting = broadcastProvider.isMobileBroadcasting()

        // Shown only when the device is not broadcasting from mobile and the push targets the
        // signed-in account.
        if (!isMobileBroadcasting && isLoggedInUserId(userId)) {
            pushNotificationUtil.sendSelfLiveUp(this, notificationId)
        }
    }

    private fun isLoggedInUserId(userId: String?): Boolean {
        // The push carries the user id as text, so it is parsed with toIntOrNull before comparing;
        // for example "1234" matches account id 1234, while non-numeric text parses to null.
        return twitchAccountManager.isLoggedIn && userId != null && userId.toIntOrNull() == twitchAccountManager.getUserId()
    }

    private fun getNotificationChannelForPushEvent(rawString: String?): String {
        // Uppercasing with Locale.ROOT keeps the match case-insensitive without depending on the
        // device locale; for example "recommendedLive" becomes "RECOMMENDEDLIVE" and yields
        // "live_rec_notification_channel", while null or any unknown value falls to
        // OTHER_NOTIF_CHANNEL_ID.
        return when (rawString?.uppercase(Locale.ROOT)) {
            "LIVE" -> PushNotificationChannel.LIVE_CHANNEL_ID
            "VIDEOS" -> PushNotificationChannel.VIDEO_CHANNEL_ID
            "EVENTS" -> PushNotificationChannel.EVENTS_CHANNEL_ID
            "RECOMMENDEDLIVE" -> PushNotificationChannel.LIVE_REC_CHANNEL_ID
            else -> PushNotificationChannel.OTHER_NOTIF_CHANNEL_ID
        }.id
    }
}

/*
 * Creates the app's Android notification channels and builds and posts its notifications: the
 * self-live-up alert, an ongoing debug menu entry and generic push notifications. Tap, dismiss,
 * report and debug actions come as PendingIntents from NotificationIntentFactory. Each
 * notification is built with NotificationCompat and handed to sendNotification, which posts it on
 * the main thread through the application context. Fixed ids in the companion keep each kind in
 * its own slot. Generic notifications also use their Twitch notification id as the tag, so
 * different messages can be shown together, and a message that repeats an id replaces the earlier
 * one.
 */
package tv.twitch.android.shared.notifications.impl

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import javax.inject.Inject
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.notifications.impl.R as NotificationsR
import tv.twitch.android.feature.creator.main.pub.CreatorModeExperiment
import tv.twitch.android.models.notifications.NotificationDestination
import tv.twitch.android.models.notifications.PushNotificationType
import tv.twitch.android.shared.notifications.pub.PushNotificationChannel
import tv.twitch.android.util.ThreadUtil

class PushNotificationUtil @Inject constructor(
    private val creatorModeExperiment: CreatorModeExperiment,
    private val notificationIntentFactory: NotificationIntentFactory
) {

    /**
     * The system identifies a posted notification by its tag and id together. Posting again with
     * the same pair replaces the shown notification instead of adding a new one.
     */
    companion object {
        private const val SELF_LIVE_UP_NOTIF_ID = 12346
        private const val DEBUG_NOTIF_ID = 12400
        private const val GENERIC_NOTIF_ID = 12700
    }

    fun createNotificationChannels(context: Context) {
        // Channels do not exist before Android O, so there is nothing to create there.
        // NotificationCompat.Builder ignores the channel id on those versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.run {
            // The whole list is registered in one call. Channel ids that already exist keep the
            // importance the user may have changed, so calling this again on each start is
            // harmless.
            createNotificationChannels(
                listOfNotNull(
                    NotificationChannel(
                        PushNotificationChannel.LIVE_CHANNEL_ID.id,
                        context.getString(StringsR.string.live_setting),
                        NotificationManager.IMPORTANCE_DEFAULT
                    ),
                    NotificationChannel(
                        PushNotificationChannel.VIDEO_CHANNEL_ID.id,
                        context.getString(StringsR.string.videos_setting),
                        NotificationManager.IMPORTANCE_LOW
                    ).apply { setShowBadge(false) },
                    NotificationChannel(
                        PushNotificationChannel.EVENTS_CHANNEL_ID.id,
                        context.getString(StringsR.string.events_setting),
                        NotificationManager.IMPORTANCE_DEFAULT
                    ),
                    NotificationChannel(
                        PushNotificationChannel.LIVE_REC_CHANNEL_ID.id,
                        context.getString(StringsR.string.notification_channel_live_rec),
                        NotificationManager.IMPORTANCE_LOW
                    ),
                    NotificationChannel(
                        PushNotificationChannel.ONGOING_CHANNEL_ID.id,
                        context.getString(StringsR.string.notification_channel_media),
                        NotificationManager.IMPORTANCE_LOW
                    ),
                    if (BuildConfigUtil.isDebugConfigEnabled()) {
                        // The debug channel is created only in builds with debug config enabled.
                        // Its name is a fixed value from PushNotificationChannel rather than a
                        // localized string.
                        NotificationChannel(
                            PushNotificationChannel.DEBUG_CHANNEL_ID.id,
                            PushNotificationChannel.DEBUG_CHANNEL_NAME.id,
                            NotificationManager.IMPORTANCE_MIN
                        )
                    } else {
                        // listOfNotNull drops this null, so the debug channel is left out of the
                        // list instead of being registered as null.
                        null
                    },
                    NotificationChannel(
                        PushNotificationChannel.OTHER_NOTIF_CHANNEL_ID.id,
                        context.getString(StringsR.string.other_channel_id),
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )
            )
        }
    }

    /**
     * The id is passed into both the tap intent and the dismiss intent. The notification is always
     * posted under SELF_LIVE_UP_NOTIF_ID, so a newer self-live-up replaces the one already shown.
     */
    fun sendSelfLiveUp(context: Context, id: String) {
        // Create a tap action
        val intent = if (creatorModeExperiment.isCreatorModeEnabled()) {
            notificationIntentFactory.createCreatorModeIntent(context, id)
        } else {
            notificationIntentFactory.createDashboardIntent(context, id)
        }

        // The dismiss action passes null where sendGenericNotification passes its parsed stream
        // number.
        val dismissIntent = notificationIntentFactory.createDismissAction(
            context,
            PushNotificationType.SELF_LIVE_UP.stringVal,
            id,
            null
        )

        val builder =
            NotificationCompat.Builder(context, PushNotificationChannel.LIVE_CHANNEL_ID.id)
                .setSmallIcon(R.drawable.ic_twitch_glitch_uv_alpha_only)
                .setContentTitle(context.getString(StringsR.string.gcm_dashboard))
                .setContentText(context.getString(StringsR.string.gcm_self_live_up))
                .setColor(ContextCompat.getColor(context, R.color.twitch_purple))
                .setAutoCancel(true)
                .setContentIntent(intent)
                .setDeleteIntent(dismissIntent)

        // On Android O and later the channel's own settings control the sound; this call applies
        // only on older versions.
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

        val goToDashboard = context.getString(StringsR.string.gcm_click_dashboard)
        // The action button reuses the same PendingIntent as tapping the notification body.
        builder.addAction(R.drawable.icon_channels_default, goToDashboard, intent)

        val notification = builder.build()
        sendNotification(SELF_LIVE_UP_NOTIF_ID, notification)
    }

    /**
     * Create notification drawer entry for accessing the Debug Menu
     */
    fun createAndShowDebugNotification(context: Context) {
        val spadeDebugIntent: PendingIntent =
            notificationIntentFactory.getSpadeIntent(context)
        val experimentDebugIntent: PendingIntent =
            notificationIntentFactory.getExperimentIntent(context)
        // The notification is ongoing, so the user cannot swipe it away; it is removed only
        // through cancelDebugNotification.
        val builder = NotificationCompat.Builder(context, PushNotificationChannel.DEBUG_CHANNEL_ID.id)
            .setSmallIcon(R.drawable.ic_twitch_glitch_uv_alpha_only)
            .setContentTitle("Twitch Debug Menu")
            .setColor(ContextCompat.getColor(context, R.color.twitch_purple))
            .setOngoing(true)
            .addAction(
                R.drawable.icon_channels_default,
                "Spade Debugger",
                spadeDebugIntent
            )
            .addAction(
                R.drawable.icon_channels_default,
                "Experiment Settings",
                experimentDebugIntent
            )
        val notification = builder.build()
        sendNotification(DEBUG_NOTIF_ID, notification)
    }

    /**
     * Cancels the debug notification
     */
    fun cancelDebugNotification(context: Context) {
        cancelNotification(context, DEBUG_NOTIF_ID)
    }

    /**
     * Sends a push notification built from the provided parameters
     */
    fun sendGenericNotification(
        context: Context,
        title: String?,
        message: String?,
        twitchNotificationId: String,
        destination: NotificationDestination,
        destinationId: String?,
        notificationChannel: String,
        notificationType: String,
        notificationJSONData: String?,
        messageId: String?,
        threadId: String?,
        imgUrl: String?
    ) {
        // messageNum stays null for every destination except Stream.
        var messageNum: Int? = null
        // A Stream destination needs a numeric destinationId. With a null id, no notification is
        // shown.
        if (destination === NotificationDestination.Stream) {
            if (destinationId == null) {
                return
            }

            // For example, "12345" gives 12345. "abc" throws NumberFormatException, which is
            // reported, and the method returns without posting anything.
            messageNum = try {
                destinationId.toInt()
            } catch (e: NumberFormatException) {
                CrashReporterUtil.throwDebugAndLogProd(
                    e,
                    NotificationsR.string.failure_parsing_notification
                )
                return
            }
        }

        // Create a tap action
        val clickIntent: PendingIntent? = notificationIntentFactory.createGenericNotificationIntent(
            context,
            twitchNotificationId,
            notificationType,
            destination,
            messageNum,
            destinationId
        )

        // Create a notification dismiss action
        val dismissIntent: PendingIntent = notificationIntentFactory.createDismissAction(
            context,
            notificationType,
            twitchNotificationId,
            messageNum
        )

        // The caller supplies the channel id as a plain string. BigTextStyle shows the full
        // message when the notification is expanded, while setContentText shows the collapsed
        // single line.
        val builder = NotificationCompat.Builder(context, notificationChannel)
            .setSmallIcon(R.drawable.ic_twitch_glitch_uv_alpha_only)
            .setContentText(message)
            .setContentTitle(title)
            .setColor(ContextCompat.getColor(context, R.color.twitch_purple))
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true)
            .setContentIntent(clickIntent)
            .setDeleteIntent(dismissIntent)

        // Report push notification action
        val reportIntent: PendingIntent? =
            notificationIntentFactory.createReportIntent(
                context,
                twitchNotificationId,
                notificationType,
                notificationJSONData,
                messageId,
                threadId,
                message
            )
        // The factory may return no report intent, and in that case the notification has no Report
        // button.
        if (reportIntent != null) {
            builder.addAction(
                R.drawable.ic_report,
                context.getString(StringsR.string.gcm_report),
                reportIntent
            )
        }

        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

        // Without an image the notification is posted right away. With an image, posting waits for
        // Glide's asynchronous callback, so the method may return before anything is shown.
        if (imgUrl != null) {
            try {
                Glide.with(context)
                    .asBitmap()
                    .load(imgUrl)
                    .into(object : CustomTarget<Bitmap?>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            // The decoded bitmap becomes the large icon, and only then is the
                            // notification built and posted.
                            builder.setLargeIcon(resource)
                            val notification = builder.build()
                            sendNotification(GENERIC_NOTIF_ID, notification, twitchNotificationId)
                        }

                        // A failed image load still posts the notification, just without the large
                        // icon.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            val notification = builder.build()
                            sendNotification(GENERIC_NOTIF_ID, notification, twitchNotificationId)
                        }

                        // The bitmap has already been copied into the notification when it was
                        // built, so there is nothing to release here and nothing is posted.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            // Do nothing
                        }
                    })
            } catch (e: Exception) {
                // Covers exceptions thrown while the Glide request is being set up. The
                // notification is still posted, without the image.
                CrashReporterUtil.logNonFatalException(
                    e,
                    NotificationsR.string.failure_adding_push_image
                )
                val notification = builder.build()
                sendNotification(GENERIC_NOTIF_ID, notification, twitchNotificationId)
            }
        } else {
            val notification = builder.build()
            sendNotification(GENERIC_NOTIF_ID, notification, twitchNotificationId)
        }
    }

    /**
     * Send the notification with the specified id
     */
    internal fun sendNotification(id: Int, notification: Notification, tag: String? = null) {
        // Posting is moved to the main thread, so this call can be made from background callbacks.
        // The application context is used instead of the caller's context.
        ThreadUtil.runOnMainThread {
            // Errors thrown by notify are caught and passed to
            // CrashReporterUtil.throwDebugAndLogProd instead of reaching the caller.
            try {
                // send the notification
                NotificationManagerCompat.from(ApplicationContext.instance.context)
                    .notify(tag, id, notification)
            } catch (e: Exception) {
                CrashReporterUtil.throwDebugAndLogProd(
                    e,
                    NotificationsR.string.failure_trying_to_send_notifications
                )
            }
        }
    }

    /**
     * Remove the notification with the specified id
     */
    private fun cancelNotification(context: Context, id: Int) {
        // Cancels by id with a null tag, so it matches only notifications posted without a tag,
        // such as the debug one; tagged generic notifications are not affected.
        ThreadUtil.runOnMainThread {
            val manager: NotificationManagerCompat = NotificationManagerCompat.from(context)
            manager.cancel(id)
        }
    }
}

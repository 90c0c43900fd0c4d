/*
 * Receives the broadcast sent when a notification is dismissed and forwards its extras to the push
 * notification tracker. super.onReceive must run first, because Dagger injects the tracker there.
 */
package tv.twitch.android.shared.notifications.impl

import android.content.Context
import android.content.Intent
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject
import tv.twitch.android.shared.notifications.pub.IPushNotificationTracker

class NotificationDismissTrackerReceiver : DaggerBroadcastReceiver() {
    @Inject internal lateinit var tracker: IPushNotificationTracker

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)

        intent?.let {
            dismissAction(it)
        }
    }

    private fun dismissAction(intent: Intent) {
        val notificationId = intent.getStringExtra("notificationId")
        // A missing type becomes the empty string and a missing channel ID becomes 0, while the
        // notification ID is passed on as a possibly null string.
        val notificationType = intent.getStringExtra("notificationType") ?: ""
        val channelId = intent.getIntExtra("channelId", 0)
        tracker.trackDismissInteraction(
            notificationType,
            notificationId,
            channelId
        )
    }
}

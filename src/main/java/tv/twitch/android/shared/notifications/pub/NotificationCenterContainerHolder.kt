package tv.twitch.android.shared.notifications.pub

import android.view.ViewGroup

/**
 * An activity that holds a container for in-app notifications.
 */
interface NotificationCenterContainerHolder {
    /**
     * The container, or null when the activity's layout has none at the moment.
     */
    fun requestNotificationContainerIfExists(): ViewGroup?
}

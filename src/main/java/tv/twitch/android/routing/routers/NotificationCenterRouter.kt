/*
 * A single route that shows the notification center over an activity.
 */
package tv.twitch.android.routing.routers

import androidx.fragment.app.FragmentActivity

interface NotificationCenterRouter {
    fun showNotificationCenter(activity: FragmentActivity)
}

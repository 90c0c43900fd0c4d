/*
 * Opens the notification center by asking the fragment router to add the fragment under a fixed
 * tag, or to return to the fragment already shown under that tag.
 */
package tv.twitch.android.feature.notification.center

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.NotificationCenterRouter

class NotificationCenterRouterImpl @Inject constructor(
        private val fragmentRouter: IFragmentRouter
) : NotificationCenterRouter {
    override fun showNotificationCenter(activity: FragmentActivity) {
        // A new fragment is built on each call, and the tag lets the router find an existing
        // instance.
        fragmentRouter.addOrReturnToFragment(activity, NotificationCenterFragment(), Companion.NotificationCenterFragmentTag, null)
    }

    companion object {
        const val NotificationCenterFragmentTag = "NotificationCenterTag"
    }
}

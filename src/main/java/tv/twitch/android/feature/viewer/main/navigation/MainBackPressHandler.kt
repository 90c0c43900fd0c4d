package tv.twitch.android.feature.viewer.main.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.routing.routers.IFragmentRouter

class MainBackPressHandler @Inject constructor(private val activity: FragmentActivity, private val fragmentRouter: IFragmentRouter) {

    /**
     * Handle back button press. Give the event first to visible landing or fullscreen fragments,
     * which can choose to consume it.
     *
     * If no fragment consumes it, pop the back stack when it holds more than one entry
     * and the landing fragment is not its first entry.
     *
     * @return true if the back press was consumed
     */
    fun handleBackPressed(): Boolean {
        val fragmentManager: FragmentManager = activity.supportFragmentManager

        val landingFragment: Fragment? = fragmentRouter.getCurrentLandingFragment(activity)

        // The landing fragment gets the first chance to consume the press. It is only asked if it
        // is visible and implements BackPressListener.
        if (landingFragment != null && landingFragment.isVisible) {
            val backPressListener: BackPressListener? = landingFragment as? BackPressListener
            if (backPressListener?.onBackPressed() == true) {
                return true
            }
        }
        // The fullscreen fragment is asked second, even when a visible landing fragment declined.
        val fullscreenFragment: Fragment? = fragmentRouter.getCurrentFullscreenFragment(activity)
        if (fullscreenFragment != null && fullscreenFragment.isVisible) {
            val backPressListener: BackPressListener? = fullscreenFragment as? BackPressListener
            if (backPressListener?.onBackPressed() == true) {
                return true
            }
        }
        // The stack is popped only when it has at least two entries and the landing fragment is
        // not the one tagged by entry 0. With one entry, the method returns false.
        if (fragmentManager.backStackEntryCount > 1 &&
                landingFragment != fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(0).name)) {
            fragmentRouter.popBackStackIgnoringIllegalStateException(fragmentManager)
            return true
        }

        return false
    }
}

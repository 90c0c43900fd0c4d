/*
 * Treats the current fullscreen fragment from the fragment router as the player only when it
 * implements MiniPlayerHandler. Each method repeats that lookup, and for any other fragment it
 * does nothing or returns false.
 */
package tv.twitch.android.shared.player.routing

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchFragment
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.shared.player.visibility.PlayerVisibilityNotifier

class PlayerRouter @Inject constructor(private val fragmentRouter: IFragmentRouter) {

    fun minimizePlayerIfVisible(fragmentActivity: FragmentActivity) {
        val fragment = fragmentRouter.getCurrentFullscreenFragment(fragmentActivity)

        if (fragment is MiniPlayerHandler) {
            fragment.shrinkPlayer()
        }
    }

    fun isPlayerVisible(activity: FragmentActivity): Boolean {
        val fragment = fragmentRouter.getCurrentFullscreenFragment(activity)

        // A player that is being removed, is detached or is not yet added counts as not visible.
        return fragment is MiniPlayerHandler && fragment.run {
            !isRemoving && isAdded && !isDetached
        }
    }

    fun removePlayer(activity: FragmentActivity, notifier: PlayerVisibilityNotifier) {
        val fragment = fragmentRouter.getCurrentFullscreenFragment(activity)

        if (fragment is MiniPlayerHandler) {
            val manager = activity.supportFragmentManager
            // Commits synchronously so the fragment is gone before the notifier runs, and allows
            // state loss so it can still run after the activity has saved its state.
            manager.beginTransaction()
                    .remove(fragment)
                    .commitNowAllowingStateLoss()
            notifier.notifyTopFragmentOfPlayer(TwitchFragment.VisibilityTransition.PLAYER_CLOSED)
        }
    }
}

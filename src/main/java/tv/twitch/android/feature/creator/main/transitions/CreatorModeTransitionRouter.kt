/*
 * Shows and hides the creator-mode transition screen as a full-screen fragment. showTransition is
 * gated by the creator-mode experiment. When it runs, it logs a page view and swaps the fragment
 * in without a back-stack entry, under a fixed tag. dismissTransition uses that same tag and
 * removes the fragment only if it is still the current full-screen fragment.
 */
package tv.twitch.android.feature.creator.main.transitions

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.app.core.router.TransitionRouter
import tv.twitch.android.core.resources.R
import tv.twitch.android.feature.creator.main.pub.CreatorModeExperiment
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.shared.analytics.PageViewTracker

class CreatorModeTransitionRouter @Inject constructor(
    private val fragmentRouter: IFragmentRouter,
    private val creatorModeExperiment: CreatorModeExperiment,
    private val pageViewTracker: PageViewTracker
) : TransitionRouter {
    fun showTransition(activity: FragmentActivity) {
        if (!creatorModeExperiment.isCreatorModeEnabled()) return

        pageViewTracker.pageView("creator_mode_entry")

        fragmentRouter.replaceFullScreenFragmentWithoutBackStack(
            activity,
            CreatorModeTransitionFragment.create(),
            Bundle(),
            TAG_CREATOR_MODE_TRANSITION_FRAGMENT
        )
    }

    override fun dismissTransition(activity: FragmentActivity) {
        val currentFragment = fragmentRouter.getCurrentFullscreenFragment(activity)
        // The tag check keeps dismiss from removing another screen that has replaced the
        // transition. A null current fragment fails the comparison, so nothing is removed.
        if (currentFragment?.tag == TAG_CREATOR_MODE_TRANSITION_FRAGMENT) {
            fragmentRouter.removeFragment(activity, currentFragment, exitAnimationId = R.anim.default_exit_anim)
        }
    }

    companion object {
        private const val TAG_CREATOR_MODE_TRANSITION_FRAGMENT = "CreatorModeTransitionFragment"
    }
}

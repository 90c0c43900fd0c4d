/*
 * Shows and removes the viewer mode transition screen as a full-screen fragment, gated on the
 * creator mode experiment. showTransition records a page view, then replaces the full-screen
 * fragment without adding a back stack entry and tags the new fragment. dismissTransition uses
 * that same tag to find the fragment and remove it.
 */
package tv.twitch.android.shared.viewer.mode.transitions

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.app.core.router.TransitionRouter
import tv.twitch.android.core.resources.R
import tv.twitch.android.feature.creator.main.pub.CreatorModeExperiment
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.shared.analytics.PageViewTracker

class ViewerModeTransitionRouter @Inject constructor(
    private val fragmentRouter: IFragmentRouter,
    private val creatorModeExperiment: CreatorModeExperiment,
    private val pageViewTracker: PageViewTracker
) : TransitionRouter {

    fun showTransition(activity: FragmentActivity) {
        // if creator mode isn't enabled, no need to show viewer mode transition.
        if (!creatorModeExperiment.isCreatorModeEnabled()) {
            return
        }

        // The page view is logged only when the transition is actually shown, after the experiment
        // check has passed.
        pageViewTracker.pageView("creator_mode_exit")
        fragmentRouter.replaceFullScreenFragmentWithoutBackStack(
            activity,
            ViewerModeTransitionFragment.create(),
            Bundle(),
            VIEWER_MODE_TRANSITION_FRAGMENT_TAG,
        )
    }

    override fun dismissTransition(activity: FragmentActivity) {
        val currentFullscreenFragment = fragmentRouter.getCurrentFullscreenFragment(activity)
        // Because of the tag check, dismissing does nothing when another full-screen fragment, or
        // none, is current, so unrelated screens are never removed here.
        if (currentFullscreenFragment?.tag == VIEWER_MODE_TRANSITION_FRAGMENT_TAG) {
            fragmentRouter.removeFragment(
                activity,
                currentFullscreenFragment,
                exitAnimationId = R.anim.default_exit_anim,
            )
        }
    }

    companion object {
        private const val VIEWER_MODE_TRANSITION_FRAGMENT_TAG = "ViewerModeTransitionFragment"
    }
}

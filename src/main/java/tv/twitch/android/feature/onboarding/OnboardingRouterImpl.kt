/*
 * Opens and closes the onboarding fragment through the fragment router, finding it by
 * OnboardingFragment.TAG.
 */
package tv.twitch.android.feature.onboarding

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.OnboardingRouter
import tv.twitch.android.shared.onboarding.OnboardingTracker

class OnboardingRouterImpl @Inject constructor(
    private val onboardingTracker: OnboardingTracker,
    private val fragmentRouter: IFragmentRouter
) : OnboardingRouter {

    override fun showOnboarding(fragmentActivity: FragmentActivity, showSkipIfNoFollows: Boolean, channelName: String?) {
        // The latency timer starts even when the screen is already showing and no new fragment is
        // added.
        onboardingTracker.startPageLoadLatencyTimer()
        // Repeat calls do nothing while a fragment with this tag is present.
        if (fragmentActivity.supportFragmentManager.findFragmentByTag(OnboardingFragment.TAG) != null) return

        val fragment = OnboardingFragment()
        val bundle = Bundle()
        // The channel name is stored only when skipping is requested. Otherwise the bundle stays
        // empty, and the module's channel-name provider later yields null.
        if (showSkipIfNoFollows) {
            bundle.putString("channelName", channelName)
        }
        fragment.arguments = bundle
        fragmentRouter.replaceFullScreenFragment(fragmentActivity, fragment, OnboardingFragment.TAG)
    }

    override fun popOnboarding(fragmentActivity: FragmentActivity) {
        // The inclusive pop removes the onboarding fragment itself along with anything pushed
        // above it.
        fragmentRouter.popBackStackToTagInclusive(
            fragmentActivity,
            OnboardingFragment.TAG
        )
    }
}

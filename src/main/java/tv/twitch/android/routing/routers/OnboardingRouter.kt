/*
 * Shows onboarding and pops it; the skip option defaults to off and the channel name to null.
 */
package tv.twitch.android.routing.routers

import androidx.fragment.app.FragmentActivity

interface OnboardingRouter {
    fun showOnboarding(
        fragmentActivity: FragmentActivity,
        showSkipIfNoFollows: Boolean = false,
        channelName: String? = null
    )

    fun popOnboarding(fragmentActivity: FragmentActivity)
}

/*
 * Builds the onboarding view delegate, using the injected activity as its context.
 */
package tv.twitch.android.shared.community.points.viewdelegate

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class CommunityPointsOnboardingViewDelegateFactory @Inject constructor(
        private val context: FragmentActivity
) : ViewDelegateFactory<CommunityPointsOnboardingViewDelegate>() {
    /**
     * Each call creates a new delegate, which inflates a fresh layout.
     */
    override fun createViewDelegate(): CommunityPointsOnboardingViewDelegate {
        return CommunityPointsOnboardingViewDelegate(context)
    }

}

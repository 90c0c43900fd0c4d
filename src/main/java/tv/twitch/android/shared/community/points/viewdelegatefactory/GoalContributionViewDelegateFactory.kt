/*
 * Builds a GoalContributionViewDelegate on request, passing it the activity, the community points
 * utility and the annotation span helper injected into this factory.
 */
package tv.twitch.android.shared.community.points.viewdelegatefactory

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil
import tv.twitch.android.shared.community.points.viewdelegate.GoalContributionViewDelegate
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper

class GoalContributionViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity,
    private val communityPointsUtil: CommunityPointsUtil,
    private val annotationSpanHelper: AnnotationSpanHelper
) : ViewDelegateFactory<GoalContributionViewDelegate>() {
    /**
     * Each call constructs a new view delegate, and every delegate from one factory shares the
     * same three injected instances.
     */
    override fun createViewDelegate(): GoalContributionViewDelegate {
        return GoalContributionViewDelegate(activity, communityPointsUtil, annotationSpanHelper)
    }
}

/*
 * Builds a GoalEndedViewDelegate on request from the activity, community points utility and
 * annotation span helper that injection hands to this factory.
 */
package tv.twitch.android.shared.community.points.viewdelegatefactory

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil
import tv.twitch.android.shared.community.points.viewdelegate.GoalEndedViewDelegate
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper

class GoalEndedViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity,
    private val communityPointsUtil: CommunityPointsUtil,
    private val annotationSpanHelper: AnnotationSpanHelper,
) : ViewDelegateFactory<GoalEndedViewDelegate>() {
    /**
     * A new delegate is made on every call, while all delegates from this factory reuse the same
     * injected collaborators.
     */
    override fun createViewDelegate(): GoalEndedViewDelegate {
        return GoalEndedViewDelegate(activity, communityPointsUtil, annotationSpanHelper)
    }
}

/*
 * Builds a PredictionCelebrationViewDelegate on request, handing it the activity, the prediction
 * utility and the community points utility that injection supplied here.
 */
package tv.twitch.android.shared.community.points.viewdelegatefactory

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil
import tv.twitch.android.shared.community.points.util.PredictionUtil
import tv.twitch.android.shared.community.points.viewdelegate.PredictionCelebrationViewDelegate

class PredictionCelebrationViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity,
    private val predictionUtil: PredictionUtil,
    private val communityPointsUtil: CommunityPointsUtil
) : ViewDelegateFactory<PredictionCelebrationViewDelegate>() {
    /**
     * Every call returns a freshly constructed delegate, and all delegates from one factory share
     * the same three injected objects.
     */
    override fun createViewDelegate(): PredictionCelebrationViewDelegate {
        return PredictionCelebrationViewDelegate(activity, predictionUtil, communityPointsUtil)
    }
}

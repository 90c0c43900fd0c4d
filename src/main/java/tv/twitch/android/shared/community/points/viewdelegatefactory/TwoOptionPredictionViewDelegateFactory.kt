/*
 * Builds a TwoOptionPredictionViewDelegate on request, passing it the activity, the prediction
 * view helper and the community points utility injected into this factory.
 */
package tv.twitch.android.shared.community.points.viewdelegatefactory

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil
import tv.twitch.android.shared.community.points.viewdelegate.PredictionViewHelper
import tv.twitch.android.shared.community.points.viewdelegate.TwoOptionPredictionViewDelegate

class TwoOptionPredictionViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity,
    private val predictionViewHelper: PredictionViewHelper,
    private val communityPointsUtil: CommunityPointsUtil
) : ViewDelegateFactory<TwoOptionPredictionViewDelegate>() {
    /**
     * A fresh delegate is constructed on each call, and all delegates from one factory reuse the
     * same injected helper and utility instances.
     */
    override fun createViewDelegate(): TwoOptionPredictionViewDelegate {
        return TwoOptionPredictionViewDelegate(activity, predictionViewHelper, communityPointsUtil)
    }
}

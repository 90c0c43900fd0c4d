/*
 * Builds PredictionHighlightViewDelegate instances from an injected activity, prediction and
 * community points utilities, and experience, passing them unchanged to the constructor.
 */
package tv.twitch.android.shared.community.points.viewdelegate

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil
import tv.twitch.android.shared.community.points.util.PredictionUtil

class PredictionHighlightViewDelegateFactory @Inject constructor(private val activity: FragmentActivity,
                                                                 private val predictionUtil: PredictionUtil,
                                                                 private val communityPointsUtil: CommunityPointsUtil,
                                                                 private val experience: Experience)
    : ViewDelegateFactory<PredictionHighlightViewDelegate>() {
    /**
     * No instance is cached: every call inflates a new banner layout and returns a new delegate
     * with its own listeners and animations.
     */
    override fun createViewDelegate(): PredictionHighlightViewDelegate {
        return PredictionHighlightViewDelegate(activity, predictionUtil, communityPointsUtil, experience)
    }
}

/*
 * Builds a MultiOptionPredictionDetailsViewDelegate on request from the activity injected into
 * this factory.
 */
package tv.twitch.android.shared.community.points.viewdelegatefactory

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.shared.community.points.viewdelegate.MultiOptionPredictionDetailsViewDelegate
import tv.twitch.android.shared.community.points.viewdelegate.PredictionViewHelper

class PredictionMultiOptionDetailsViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity,
    private val predictionViewHelper: PredictionViewHelper
) : ViewDelegateFactory<MultiOptionPredictionDetailsViewDelegate>() {
    /**
     * Each call returns a new delegate, and every delegate from one factory is bound to the same
     * activity.
     */
    override fun createViewDelegate(): MultiOptionPredictionDetailsViewDelegate {
        return MultiOptionPredictionDetailsViewDelegate(activity)
    }
}

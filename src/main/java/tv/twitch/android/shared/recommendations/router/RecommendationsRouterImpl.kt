package tv.twitch.android.shared.recommendations.router

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.models.discovery.RemoveItemListener
import tv.twitch.android.models.recommendationfeedback.RecommendationInfo
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.RecommendationsRouter
import tv.twitch.android.shared.recommendations.reasons.RecommendationsFeedbackReasonsFragment

/**
 * Shows the dialog asking why a recommendation is unwanted. Its arguments carry the keys that
 * RecommendationsFeedbackReasonsFragmentModule reads; the listener removes the item's cells once a
 * reason is sent. Only one such dialog shows at a time.
 */
class RecommendationsRouterImpl @Inject constructor(
    private val fragmentRouter: IFragmentRouter
) : RecommendationsRouter {

    override fun showRecommendationReasons(
        activity: FragmentActivity,
        recommendationInfo: RecommendationInfo,
        requestId: String?,
        removeItemListener: RemoveItemListener
    ) {
        val fragment = RecommendationsFeedbackReasonsFragment().apply {
            arguments = Bundle().apply {
                putParcelable("recommendationInfo", recommendationInfo)
                putString("recommendationRequestIdString", requestId)
            }
            removeCellsListener = removeItemListener
        }
        fragmentRouter.showDialogFragmentIfEmpty(activity, fragment, TAG)
    }

    private companion object {
        const val TAG = "RecommendationsFeedbackReasonsFragment"
    }
}

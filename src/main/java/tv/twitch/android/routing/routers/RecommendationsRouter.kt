/*
 * Declares one call that shows why an item was recommended, given its info, a nullable request id
 * and a listener for removal.
 */
package tv.twitch.android.routing.routers

import androidx.fragment.app.FragmentActivity
import tv.twitch.android.models.discovery.RemoveItemListener
import tv.twitch.android.models.recommendationfeedback.RecommendationInfo

interface RecommendationsRouter {
    fun showRecommendationReasons(
        activity: FragmentActivity,
        recommendationInfo: RecommendationInfo,
        requestId: String?,
        removeItemListener: RemoveItemListener
    )
}

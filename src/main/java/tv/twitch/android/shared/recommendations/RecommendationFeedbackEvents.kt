/*
 * Sealed set of events that carry a removed item, its RecommendationInfo and
 * ItemRemovedTrackingInfo, so a when over them can be exhaustive.
 */
package tv.twitch.android.shared.recommendations

import tv.twitch.android.core.adapters.ItemRemoved
import tv.twitch.android.models.recommendationfeedback.ItemRemovedTrackingInfo
import tv.twitch.android.models.recommendationfeedback.RecommendationInfo

sealed class RecommendationFeedbackEvents {
    data class UndoRecommendationEvent(
        val itemRemoved: ItemRemoved,
        val recommendationInfo: RecommendationInfo,
        val info: ItemRemovedTrackingInfo
    ): RecommendationFeedbackEvents()

    /**
     * Carries only the removed item, without recommendation or tracking info.
     */
    data class RemoveItemFromCache(val itemRemoved: ItemRemoved): RecommendationFeedbackEvents()

    data class ImplementRemoveItemEvent(
        val info: ItemRemovedTrackingInfo,
        val recommendationInfo: RecommendationInfo
    ): RecommendationFeedbackEvents()
}

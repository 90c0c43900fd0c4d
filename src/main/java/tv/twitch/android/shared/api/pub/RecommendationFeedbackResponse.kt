/*
 * Holds one page of recommendation feedback items, with hasNextPage and a nullable lastCursor.
 */
package tv.twitch.android.shared.api.pub

import java.util.Date
import tv.twitch.android.models.RecommendationFeedbackType
import tv.twitch.android.models.recommendationfeedback.ItemRemovedTrackingInfo
import tv.twitch.android.models.recommendationfeedback.RecommendationModel

data class RecommendationFeedbackResponse(
    val feedback: List<RecommendationFeedbackItem>,
    val hasNextPage: Boolean,
    val lastCursor: String?,
) {
    /**
     * Each item has its own non-null cursor, separate from the page's nullable lastCursor.
     */
    data class RecommendationFeedbackItem(
        val id: String,
        val category: ItemRemovedTrackingInfo.RecommendationFeedbackCategory,
        val lastUpdated: Date,
        val type: RecommendationFeedbackType,
        val content: RecommendationModel,
        val cursor: String,
    )
}

/*
 * Declares loading of discovery tab content and the recommendation feedback calls: adding,
 * deleting, undoing and paging through a user's feedback. Every result arrives as an RxJava
 * Single, and the add, delete and undo calls each yield a String.
 */
package tv.twitch.android.shared.api.pub

import io.reactivex.Single
import tv.twitch.android.models.RecommendationFeedbackType
import tv.twitch.android.models.recommendationfeedback.ItemRemovedTrackingInfo

interface IDiscoverApi {
    fun getDiscoveryTabContent(variant: String): Single<DynamicContentQueryResponse>
    fun deleteRecommendationFeedback(feedbackId: String): Single<String>
    fun addRecommendationFeedback(
        feedbackCategory: ItemRemovedTrackingInfo.RecommendationFeedbackCategory,
        feedbackType: RecommendationFeedbackType,
        userID: String,
        followedContentTitle: String,
        contentType: String,
        sourceId: String,
    ): Single<String>

    fun undoRecommendationFeedback(
        feedbackId: String,
        itemToken: String,
        requestId: String,
        source: String,
    ): Single<String>

    /**
     * Takes a nullable cursor; the response carries hasNextPage and lastCursor for paging.
     */
    fun getRecommendationFeedbackForUser(
        userId: String,
        limit: Int,
        cursor: String?
    ): Single<RecommendationFeedbackResponse>
}

/*
 * Pages through the current user's recommendation feedback for one item type, asking for 25 items
 * per request, and turns each response into the content models the base fetcher caches. Each
 * successful request stores the response's last cursor and next-page flag on the inherited fields,
 * and a failed request sets the flag to false. The transform keeps only the content of each
 * feedback entry.
 */
package tv.twitch.android.settings.recommendationsfeedback

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.core.fetchers.NoParamDynamicContentFetcher
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.models.RecommendationFeedbackType
import tv.twitch.android.models.recommendationfeedback.RecommendationModel
import tv.twitch.android.shared.api.pub.IDiscoverApi
import tv.twitch.android.shared.api.pub.RecommendationFeedbackResponse

class RecommendationsFeedbackFetcher @Inject constructor(
    refreshPolicy: RefreshPolicy,
    private val discoveryApi: IDiscoverApi,
    private val itemType: RecommendationFeedbackType
    ) : NoParamDynamicContentFetcher<RecommendationFeedbackResponse, String, RecommendationModel>(refreshPolicy) {

    override fun getQuerySingle(cursor: String?): Single<RecommendationFeedbackResponse> =
        discoveryApi.getRecommendationFeedbackForUser(itemType.rawValue, NUMBER_OF_ITEMS, cursor)
            .doOnSuccess { response ->
                this@RecommendationsFeedbackFetcher.cursor = response.lastCursor
                hasMoreContent = response.hasNextPage
            }.doOnError {
                // A failed request leaves the fetcher reporting no further page.
                hasMoreContent = false
            }
    override val cacheKey = "RecommendationsFeedback"
    /**
     * Maps each feedback entry to its content, so the cached list has one model per entry, in
     * response order, and drops the paging fields.
     */
    override fun getTransformToCache(): (RecommendationFeedbackResponse) -> List<RecommendationModel> =
        { response ->
            response.feedback.map { feedback ->
                feedback.content
            }
        }

    companion object {
        private const val NUMBER_OF_ITEMS = 25
    }
}

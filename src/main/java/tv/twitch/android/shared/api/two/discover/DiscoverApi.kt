/*
 * Wraps the discovery tab query and the recommendation feedback query and mutations as RxJava
 * Singles over GraphQlService. Each public method builds a generated GraphQL operation from its
 * arguments and hands it to the service along with a function that turns the response into the
 * result. It then adds debug logging on success and error logging on failure; these side effects
 * leave the emitted value or error unchanged. Locale and the freeform tag and stream preloader
 * experiment flags shape only the discovery query, while the add path converts app enums to
 * GraphQL enums through the two private mappers. The class holds only injected collaborators and
 * no mutable state, so its methods need no particular call order.
 */
package tv.twitch.android.shared.api.two.discover

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.core.device.locale.LocaleUtil
import tv.twitch.android.models.RecommendationFeedbackType
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.recommendationfeedback.ItemRemovedTrackingInfo
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.provider.experiments.helpers.FreeformTagsExperiment
import tv.twitch.android.shared.api.pub.DynamicContentQueryResponse
import tv.twitch.android.shared.api.pub.IDiscoverApi
import tv.twitch.android.shared.api.pub.RecommendationFeedbackResponse
import tv.twitch.android.shared.stream.preloader.StreamPreloaderExperimentProvider
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger
import tv.twitch.gql.AddRecommendationFeedbackMutation
import tv.twitch.gql.DeleteRecommendationFeedbackMutation
import tv.twitch.gql.DiscoveryTabQuery
import tv.twitch.gql.UndoRecommendationFeedbackMutation
import tv.twitch.gql.UserRecommendationFeedbackQuery
import tv.twitch.gql.type.AddRecommendationFeedbackInput
import tv.twitch.gql.type.DeleteRecommendationFeedbackInput
import tv.twitch.gql.type.PlaybackAccessTokenParams
import tv.twitch.gql.type.RecommendationFeedbackCategory
import tv.twitch.gql.type.UndoRecommendationFeedbackInput
import tv.twitch.gql.type.RecommendationFeedbackType as GqlRecommendationFeedbackType

/**
 * A single shared instance is injected. Locale and experiment flags are read on every call rather
 * than cached, so a changed flag applies to the next request.
 */
@Singleton
class DiscoverApi @Inject constructor(
    private val graphQlService: GraphQlService,
    private val locale: LocaleUtil,
    private val dynamicContentQueryResponseParser: DynamicContentQueryResponseParser,
    private val recommendationFeedbackResponseParser: RecommendationFeedbackResponseParser,
    private val streamPreloaderExperimentProvider: StreamPreloaderExperimentProvider,
    private val freeformTagExperiment: FreeformTagsExperiment
) : IDiscoverApi {

    /**
     * The access token params are always built with the "android" platform and the NORMAL player
     * type, even when includeAccessToken is false. Only the flag decides whether the token is
     * requested.
     */
    override fun getDiscoveryTabContent(requestId: String): Single<DynamicContentQueryResponse> {
        // Stream preloader ad properties and the player access token are requested only when the
        // updated discover tab query is enabled and the matching home tab flag is also on. Turning
        // off the updated query drops both, whatever the other flags say. Viewer counts are always
        // weighted by language.
        return graphQlService.singleForQuery(
            DiscoveryTabQuery(
                requestId = requestId,
                language = locale.getApiLanguageCodeFromLocale(),
                langWeightedCCU = true,
                includesFreeformTags = freeformTagExperiment.isFreeformTagsEnabled(),
                includeAdProperties = streamPreloaderExperimentProvider.useUpdatedDiscoverTabQuery && streamPreloaderExperimentProvider.includeAdPropertiesOnHomeTab,
                includeAccessToken = streamPreloaderExperimentProvider.useUpdatedDiscoverTabQuery && streamPreloaderExperimentProvider.includeAccessTokenOnHomeTab,
                playbackAccessTokenParams = PlaybackAccessTokenParams(
                    platform = "android",
                    playerType = VideoRequestPlayerType.NORMAL.toString()
                )
            )
        ) {
            // The parser gets the raw query data together with the same requestId that was sent in
            // the query. Results therefore carry the id of the request that produced them.
            dynamicContentQueryResponseParser.parseDynamicContentQueryResponse(it, requestId)
        }
            .doOnSuccess { Logger.d(LogTag.DISCOVERY_API, "Success on ::getDiscoveryTabContent") }
            .doOnError { Logger.e(LogTag.DISCOVERY_API, "Error on ::getDiscoveryTabContent") }
    }

    /**
     * Fetches one page of the user's stored feedback for an item type. itemType and limit are
     * passed on unchanged, with no range check here.
     */
    override fun getRecommendationFeedbackForUser(
        itemType: String,
        limit: Int,
        cursor: String?
    ): Single<RecommendationFeedbackResponse> {
        // A null cursor becomes Optional.Absent, so the cursor variable is left out of the request
        // entirely. A non-null cursor is sent as present.
        return graphQlService.singleForQuery(
            UserRecommendationFeedbackQuery(
                itemType = itemType,
                cursor = Optional.presentIfNotNull(cursor),
                limit = limit
            ),
            recommendationFeedbackResponseParser::parseRecommendationFeedbackResponse
        ).doOnSuccess { Logger.d(LogTag.DISCOVERY_API, "Success on ::getRecommendationFeedbackForUser") }
            .doOnError { Logger.e(LogTag.DISCOVERY_API, "Error on ::getRecommendationFeedbackForUser") }
    }

    /**
     * Note the field mapping below: comment fills sourceItemPage and details fills
     * sourceItemTrackingID. The result is the id of the created feedback, read through safe calls.
     * A missing payload or feedback object therefore yields null before it reaches
     * singleForMutation.
     */
    override fun addRecommendationFeedback(
        category: ItemRemovedTrackingInfo.RecommendationFeedbackCategory,
        itemType: RecommendationFeedbackType,
        itemId: String,
        details: String,
        requestId: String,
        comment: String
    ): Single<String> {
        // The page the item was on, the request that showed it and its tracking id go along with
        // the feedback.
        return graphQlService.singleForMutation(
            AddRecommendationFeedbackMutation(
                AddRecommendationFeedbackInput(
                    category = getCategoryData(category),
                    itemID = itemId,
                    itemType = getItemTypeData(itemType),
                    sourceItemPage = comment,
                    sourceItemRequestID = requestId,
                    sourceItemTrackingID = details
                )
            )
        ) { response ->
            response.addRecommendationFeedback?.recommendationFeedback?.id
        }.doOnSuccess { Logger.d(LogTag.DISCOVERY_API, "Success on ::addRecommendationFeedback") }
            .doOnError { Logger.e(LogTag.DISCOVERY_API, "Error on ::addRecommendationFeedback") }
    }

    /**
     * source fills sourceItemPage and itemToken fills sourceItemTrackingID. The result is the
     * feedbackID echoed back in the undo payload, again read through a safe call.
     */
    override fun undoRecommendationFeedback(
        feedbackId: String,
        itemToken: String,
        requestId: String,
        source: String
    ): Single<String> {
        // The item's tracking token, the request that showed it and the page it was on go along
        // with the undo.
        return graphQlService.singleForMutation(
            UndoRecommendationFeedbackMutation(
                UndoRecommendationFeedbackInput(
                    feedbackID = feedbackId,
                    sourceItemPage = source,
                    sourceItemRequestID = requestId,
                    sourceItemTrackingID = itemToken
                )
            )
        ) { response ->
            response.undoRecommendationFeedback?.feedbackID
        }.doOnSuccess { Logger.d(LogTag.DISCOVERY_API, "Success on ::undoRecommendationFeedback") }
            .doOnError { Logger.e(LogTag.DISCOVERY_API, "Error on ::undoRecommendationFeedback") }
    }

    /**
     * Unlike add and undo, delete takes only the feedback id and sends no request or tracking id.
     * The page is the fixed string below, so every delete is attributed to that page whichever
     * screen calls it.
     */
    override fun deleteRecommendationFeedback(feedbackId: String): Single<String> {
        return graphQlService.singleForMutation(
            DeleteRecommendationFeedbackMutation(
                DeleteRecommendationFeedbackInput(
                    feedbackID = feedbackId,
                    sourceItemPage = "rec_feedback_settings"
                )
            )
        ) { response ->
            response.deleteRecommendationFeedback?.feedbackID
        }.doOnSuccess { Logger.d(LogTag.DISCOVERY_API, "Success on ::deleteRecommendationFeedback") }
            .doOnError { Logger.e(LogTag.DISCOVERY_API, "Error on ::deleteRecommendationFeedback") }
    }

    /**
     * Maps the app's feedback category one-to-one onto the generated GraphQL enum. Because this
     * when is an expression over an enum, adding a constant to the app enum breaks compilation
     * until a branch is added here.
     */
    private fun getCategoryData(category: ItemRemovedTrackingInfo.RecommendationFeedbackCategory): RecommendationFeedbackCategory {
        return when (category) {
            ItemRemovedTrackingInfo.RecommendationFeedbackCategory.UNSPECIFIED -> RecommendationFeedbackCategory.UNSPECIFIED
            ItemRemovedTrackingInfo.RecommendationFeedbackCategory.NOT_INTERESTED -> RecommendationFeedbackCategory.NOT_INTERESTED
            ItemRemovedTrackingInfo.RecommendationFeedbackCategory.ALREADY_WATCHED -> RecommendationFeedbackCategory.ALREADY_WATCHED
            ItemRemovedTrackingInfo.RecommendationFeedbackCategory.OFFENSIVE -> RecommendationFeedbackCategory.OFFENSIVE
            ItemRemovedTrackingInfo.RecommendationFeedbackCategory.OTHER -> RecommendationFeedbackCategory.OTHER
            // UNKNOWN maps to UNKNOWN__, the constant Apollo generates for enum values the schema
            // does not define.
            ItemRemovedTrackingInfo.RecommendationFeedbackCategory.UNKNOWN -> RecommendationFeedbackCategory.UNKNOWN__
        }
    }

    /**
     * Maps item types the same way, one branch per constant, and is exhaustive for the same
     * reason. A new app type needs a matching generated constant before it can be sent.
     */
    private fun getItemTypeData(type: RecommendationFeedbackType): GqlRecommendationFeedbackType {
        return when (type) {
            RecommendationFeedbackType.UNSPECIFIED -> GqlRecommendationFeedbackType.UNSPECIFIED
            RecommendationFeedbackType.CHANNEL -> GqlRecommendationFeedbackType.CHANNEL
            RecommendationFeedbackType.CATEGORY -> GqlRecommendationFeedbackType.CATEGORY
            RecommendationFeedbackType.SHELF -> GqlRecommendationFeedbackType.SHELF
            RecommendationFeedbackType.VOD -> GqlRecommendationFeedbackType.VOD
            // As with categories, the app's UNKNOWN goes to Apollo's catch-all UNKNOWN__ rather
            // than to UNSPECIFIED.
            RecommendationFeedbackType.UNKNOWN -> GqlRecommendationFeedbackType.UNKNOWN__
        }
    }

    companion object
}

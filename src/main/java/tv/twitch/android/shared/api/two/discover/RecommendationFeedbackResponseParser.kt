/*
 * Turns a page of the current user's recommendation feedback into a
 * RecommendationFeedbackResponse. Each edge's node goes to parseItem together with its cursor.
 * parseItem maps the server category first, because the subtitle of the shown content depends on
 * it. It then builds that content through the channel, video or game parser and resolves the
 * feedback type by raw value. Categories and types that this build does not know fall back to
 * UNKNOWN instead of dropping the item. Only missing or unreadable content removes an item.
 */
package tv.twitch.android.shared.api.two.discover

import javax.inject.Inject
import tv.twitch.android.core.apollo.schema.CoreChannelModelParser
import tv.twitch.android.core.apollo.schema.CoreGameModelParser
import tv.twitch.android.core.apollo.schema.CoreVodModelParser
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.RecommendationFeedbackType
import tv.twitch.android.models.recommendationfeedback.ItemRemovedTrackingInfo
import tv.twitch.android.models.recommendationfeedback.RecommendationModel
import tv.twitch.android.shared.api.pub.RecommendationFeedbackResponse
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.gql.UserRecommendationFeedbackQuery
import tv.twitch.gql.type.RecommendationFeedbackCategory

class RecommendationFeedbackResponseParser @Inject constructor(
    private val channelModelParser: CoreChannelModelParser,
    private val gameModelParser: CoreGameModelParser,
    private val vodModelParser: CoreVodModelParser,
    private val coreDateUtil: CoreDateUtil,
) {

    /**
     * Items whose content is missing or is not a channel, video or category are left out. The
     * last cursor is the cursor of the last edge, so the next page starts after it.
     */
    fun parseRecommendationFeedbackResponse(data: UserRecommendationFeedbackQuery.Data): RecommendationFeedbackResponse? {
        // A missing current user or a missing feedback connection gives null rather than an empty
        // response.
        val feedback = data.currentUser?.recommendationFeedback ?: return null
        // Missing edges read as an empty list: the response then has no items and a null
        // lastCursor.
        val edges = feedback.edges.orEmpty()
        // Example: with three edges where the second has no node, the response holds two items.
        // lastCursor is still the third edge's cursor, so the next page does not repeat the
        // dropped edge.
        return RecommendationFeedbackResponse(
            feedback = edges.mapNotNull { edge -> edge.node?.let { parseItem(it, edge.cursor) } },
            hasNextPage = feedback.pageInfo.hasNextPage,
            lastCursor = edges.lastOrNull()?.cursor
        )
    }

    private fun parseItem(
        node: UserRecommendationFeedbackQuery.Node,
        cursor: String
    ): RecommendationFeedbackResponse.RecommendationFeedbackItem? {
        val category = parseCategory(node.category)
        val content = parseContent(node, category) ?: return null
        // A type whose raw value matches no RecommendationFeedbackType becomes UNKNOWN, so an
        // unfamiliar type never costs the item.
        return RecommendationFeedbackResponse.RecommendationFeedbackItem(
            id = node.id,
            category = category,
            lastUpdated = coreDateUtil.getStandardizeDateString(node.lastUpdated),
            type = RecommendationFeedbackType.values().firstOrNull { it.rawValue == node.type.rawValue }
                ?: RecommendationFeedbackType.UNKNOWN,
            content = content,
            cursor = cursor
        )
    }

    private fun parseContent(
        node: UserRecommendationFeedbackQuery.Node,
        category: ItemRemovedTrackingInfo.RecommendationFeedbackCategory
    ): RecommendationModel? {
        // No content means no item, even when the id and the category are set.
        val content = node.content ?: return null
        val subTitleResId = getCategoryStringRes(category)
        // Checks go channel, then video, then game, and the first fragment that is present
        // decides. If that fragment's parser returns null, the return inside let ends the whole
        // method with null. The item is then dropped instead of falling through to the next kind.
        content.onChannel?.owner?.let { owner ->
            val channel = channelModelParser.parseChannelModel(owner.channelModelFragment) ?: return null
            // A channel without a logo gets an empty image url, and its numeric id becomes the
            // string item id.
            return RecommendationModel(
                imageUrl = channel.logo ?: "",
                title = channel.displayName,
                subTitleResId = subTitleResId,
                feedbackId = node.id,
                itemId = channel.id.toString()
            )
        }
        content.onVideo?.let { video ->
            val vod = vodModelParser.parseVodModel(video.vodModelFragment) ?: return null
            // The vod's own id is already the item id, and its thumbnail serves as the image.
            return RecommendationModel(
                imageUrl = vod.thumbnailUrl,
                title = vod.title,
                subTitleResId = subTitleResId,
                feedbackId = node.id,
                itemId = vod.id
            )
        }
        content.onGame?.let { game ->
            val gameModel = gameModelParser.parseGameModel(game.gameModelFragment) ?: return null
            // A game without box art gets an empty image url, and its numeric id becomes the
            // string item id.
            return RecommendationModel(
                imageUrl = gameModel.boxArtUrl ?: "",
                title = gameModel.displayName,
                subTitleResId = subTitleResId,
                feedbackId = node.id,
                itemId = gameModel.id.toString()
            )
        }
        // Content of any kind other than channel, video or game yields no item.
        return null
    }

    /**
     * The else branch catches enum values that this build does not know and turns them into
     * UNKNOWN.
     */
    private fun parseCategory(category: RecommendationFeedbackCategory): ItemRemovedTrackingInfo.RecommendationFeedbackCategory =
        when (category) {
            RecommendationFeedbackCategory.NOT_INTERESTED -> ItemRemovedTrackingInfo.RecommendationFeedbackCategory.NOT_INTERESTED
            RecommendationFeedbackCategory.ALREADY_WATCHED -> ItemRemovedTrackingInfo.RecommendationFeedbackCategory.ALREADY_WATCHED
            RecommendationFeedbackCategory.OFFENSIVE -> ItemRemovedTrackingInfo.RecommendationFeedbackCategory.OFFENSIVE
            RecommendationFeedbackCategory.OTHER -> ItemRemovedTrackingInfo.RecommendationFeedbackCategory.OTHER
            RecommendationFeedbackCategory.UNSPECIFIED -> ItemRemovedTrackingInfo.RecommendationFeedbackCategory.UNSPECIFIED
            else -> ItemRemovedTrackingInfo.RecommendationFeedbackCategory.UNKNOWN
        }

    /**
     * Only three categories have their own reason text; OTHER, UNSPECIFIED and UNKNOWN all share
     * the "other" string.
     */
    private fun getCategoryStringRes(category: ItemRemovedTrackingInfo.RecommendationFeedbackCategory): Int =
        when (category) {
            ItemRemovedTrackingInfo.RecommendationFeedbackCategory.NOT_INTERESTED -> R.string.recommendation_feedback_reason_not_interested
            ItemRemovedTrackingInfo.RecommendationFeedbackCategory.ALREADY_WATCHED -> R.string.recommendation_feedback_reason_already_watched
            ItemRemovedTrackingInfo.RecommendationFeedbackCategory.OFFENSIVE -> R.string.recommendation_feedback_reason_offensive
            else -> R.string.recommendation_feedback_reason_other
        }
}

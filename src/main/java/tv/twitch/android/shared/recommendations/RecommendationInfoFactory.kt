/*
 * Builds RecommendationInfo values for streams, videos and categories. Each value carries a
 * feedback type, a map from feedback type to id string, the item tracking id, a display label, the
 * tracking info and the child position. The stream and video builders add a CATEGORY entry only
 * when the model has a game id, because listOfNotNull drops the null pair. The category builder
 * always yields a map with exactly one entry.
 */
package tv.twitch.android.shared.recommendations

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.strings.DisplayNameFormatter
import tv.twitch.android.models.GameModel
import tv.twitch.android.models.ItemImpressionTrackingInfo
import tv.twitch.android.models.RecommendationFeedbackType
import tv.twitch.android.models.recommendationfeedback.RecommendationInfo
import tv.twitch.android.models.streams.StreamModelBase
import tv.twitch.android.models.videos.VodModel

class RecommendationInfoFactory @Inject constructor(
    private val context: FragmentActivity,
) {
    /**
     * The label comes from DisplayNameFormatter, using the channel display name and the channel
     * name. The map holds CHANNEL and, when a game id exists, CATEGORY.
     */
    fun getRecommendationInfoForStreamModel(
        streamModel: StreamModelBase,
        trackingInfo: ItemImpressionTrackingInfo,
        childPos: Int
    ): RecommendationInfo {
        // toMap keeps the last value for a repeated key, but each pair here has a different key.
        return RecommendationInfo(
            RecommendationFeedbackType.CHANNEL,
            listOfNotNull(
                RecommendationFeedbackType.CHANNEL to streamModel.channelId.toString(),
                streamModel.gameId?.let { RecommendationFeedbackType.CATEGORY to it }
            ).toMap(),
            trackingInfo.itemTrackingId,
            DisplayNameFormatter.internationalizedDisplayName(
                context,
                streamModel.channelDisplayName,
                streamModel.channelName
            ),
            trackingInfo,
            childPos
        )
    }

    /**
     * The label is the video title, and the map holds CHANNEL, an optional CATEGORY and VOD. For
     * the VOD entry, substring(1) drops the first character of the id, so an id "x42" is stored as
     * "42". An empty id would throw StringIndexOutOfBoundsException.
     */
    fun getRecommmendationInfoForVodModel(
        vodModel: VodModel,
        trackingInfo: ItemImpressionTrackingInfo,
        childPos: Int
    ): RecommendationInfo {
        return RecommendationInfo(
            RecommendationFeedbackType.VOD,
            listOfNotNull(
                RecommendationFeedbackType.CHANNEL to vodModel.channel?.id.toString(),
                vodModel.gameId?.let { RecommendationFeedbackType.CATEGORY to it },
                RecommendationFeedbackType.VOD to (vodModel.id.substring(1))
            ).toMap(),
            trackingInfo.itemTrackingId,
            vodModel.title,
            trackingInfo,
            childPos
        )
    }

    /**
     * Takes only the category id and uses the game name as the label; no channel or video entry is
     * added.
     */
    fun getRecommmendationInfoForGameModel(
        gameModel: GameModel,
        trackingInfo: ItemImpressionTrackingInfo,
        childPos: Int
    ): RecommendationInfo {
        return RecommendationInfo(
            RecommendationFeedbackType.CATEGORY,
            mapOf(
                RecommendationFeedbackType.CATEGORY to gameModel.id.toString(),
            ),
            trackingInfo.itemTrackingId,
            gameModel.name,
            trackingInfo,
            childPos
        )
    }
}

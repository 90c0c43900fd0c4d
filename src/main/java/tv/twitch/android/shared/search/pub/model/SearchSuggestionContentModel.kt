/*
 * Defines what a search suggestion can lead to: a channel named directly, a channel, a category or
 * a suggested query. Each case overrides suggestionTrackingInfo, so any case can be passed
 * wherever a SuggestionTrackingProvider is expected. A `when` over the sealed class covers all
 * four without an else branch.
 */
package tv.twitch.android.shared.search.pub.model

import tv.twitch.android.models.GameModel
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.shared.search.pub.SuggestionTrackingProvider

sealed class SearchSuggestionContentModel : SuggestionTrackingProvider {
    /**
     * Holds only a name, unlike Channel, which carries an id and a full ChannelModel.
     */
    data class DirectToChannel(
        val channelName: String,
        override val suggestionTrackingInfo: SuggestionTrackingInfo
    ) : SearchSuggestionContentModel()

    data class Channel(
        val id: String,
        val channel: ChannelModel,
        val isCurrentlyLive: Boolean,
        override val suggestionTrackingInfo: SuggestionTrackingInfo
    ) : SearchSuggestionContentModel()

    data class Category(
        val id: String,
        val boxArtUrl: String,
        val game: GameModel,
        override val suggestionTrackingInfo: SuggestionTrackingInfo
    ) : SearchSuggestionContentModel()

    data class SuggestedQuery(
        val query: String,
        override val suggestionTrackingInfo: SuggestionTrackingInfo
    ) : SearchSuggestionContentModel()
}

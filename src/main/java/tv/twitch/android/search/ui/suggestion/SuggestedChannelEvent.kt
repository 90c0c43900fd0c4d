/*
 * Event for a tap on a channel suggestion's start image, carrying the channel content and the row
 * position.
 */
package tv.twitch.android.search.ui.suggestion

import tv.twitch.android.shared.search.pub.model.SearchSuggestionContentModel

sealed class SuggestedChannelEvent {
    data class OnSuggestedChannelClicked(
        val model: SearchSuggestionContentModel.Channel,
        val position: Int
    ) : SuggestedChannelEvent()
}

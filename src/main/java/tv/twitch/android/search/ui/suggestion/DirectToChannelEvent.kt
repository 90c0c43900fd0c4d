/*
 * Event a direct-to-channel suggestion row emits when tapped, carrying its content model and
 * adapter position.
 */
package tv.twitch.android.search.ui.suggestion

import tv.twitch.android.shared.search.pub.model.SearchSuggestionContentModel

sealed class DirectToChannelEvent {
    data class OnDirectToChannelClicked(
        val model: SearchSuggestionContentModel.DirectToChannel,
        val position: Int,
    ) : DirectToChannelEvent()
}

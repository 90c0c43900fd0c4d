/*
 * Event carrying a suggested query's content and its row position, shaped like the other
 * suggestion click events.
 */
package tv.twitch.android.search.ui.suggestion

import tv.twitch.android.shared.search.pub.model.SearchSuggestionContentModel

sealed class SuggestedSearchEvent {
    data class OnSuggestedSearchClicked(
        val model: SearchSuggestionContentModel.SuggestedQuery,
        val position: Int
    ) : SuggestedSearchEvent()
}

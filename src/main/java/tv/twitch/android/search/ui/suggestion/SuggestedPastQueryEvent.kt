/*
 * Events a past-query row emits: OnPastQueryClicked for its start image and
 * OnPastQueryDeleteClicked for its touch region, each with the query content and row position.
 */
package tv.twitch.android.search.ui.suggestion

import tv.twitch.android.shared.search.pub.model.SearchSuggestionContentModel

sealed class SuggestedPastQueryEvent {
    data class OnPastQueryClicked(
        val model: SearchSuggestionContentModel.SuggestedQuery,
        val position: Int
    ) : SuggestedPastQueryEvent()

    data class OnPastQueryDeleteClicked(
        val model: SearchSuggestionContentModel.SuggestedQuery,
        val position: Int
    ) : SuggestedPastQueryEvent()
}

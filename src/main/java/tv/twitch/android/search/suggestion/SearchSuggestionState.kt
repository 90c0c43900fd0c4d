/*
 * Presenter states for the suggestion screen: user input shown, suggestions shown, or a chosen
 * suggestion with its position and type, where the private type still counts in data-class
 * equality.
 */
package tv.twitch.android.search.suggestion

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.shared.search.pub.model.SearchSuggestionContentModel

sealed class SearchSuggestionState : PresenterState {
    object UserInputLoaded : SearchSuggestionState()
    object SuggestionsLoaded : SearchSuggestionState()
    data class SuggestionConfirm(
        val suggestion: SearchSuggestionContentModel,
        val position: Int,
        private val suggestionType: SearchSuggestionPresenter.SuggestionType
    ) : SearchSuggestionState()
}

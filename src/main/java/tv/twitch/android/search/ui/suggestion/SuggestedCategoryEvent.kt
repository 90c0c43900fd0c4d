/*
 * Event for a tap on a category suggestion's start image, carrying the category content and the
 * row position.
 */
package tv.twitch.android.search.ui.suggestion

import tv.twitch.android.shared.search.pub.model.SearchSuggestionContentModel

sealed class SuggestedCategoryEvent {
    data class OnSuggestedCategoryClicked(
        val model: SearchSuggestionContentModel.Category,
        val position: Int
    ) : SuggestedCategoryEvent()
}

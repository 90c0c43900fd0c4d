/*
 * Holds what search can suggest: server suggestions, or past queries plus cold-start suggestions;
 * each variant defines isEmpty over its own lists.
 */
package tv.twitch.android.shared.search.pub.model

sealed class SuggestableContent {
    abstract fun isEmpty(): Boolean

    /**
     * tracking has no getter here, so it shows up only in equality and toString.
     */
    data class SearchSuggestionsResponseModel(
        private val suggestions: List<SearchSuggestionModel>,
        private val tracking: SearchSuggestionTrackingModel?
    ) : SuggestableContent() {

        fun getSuggestions(): List<SearchSuggestionModel> {
            return suggestions
        }

        override fun isEmpty(): Boolean {
            return suggestions.isEmpty()
        }
    }

    data class SearchSuggestionPastQueries(
        val pastQueries: List<SearchSuggestionContentModel.SuggestedQuery>,
        val coldStartSuggestions: List<SearchSuggestionModel>
    ) : SuggestableContent() {
        /**
         * Non-empty if either list has items.
         */
        override fun isEmpty(): Boolean {
            return pastQueries.isEmpty() && coldStartSuggestions.isEmpty()
        }
    }
}

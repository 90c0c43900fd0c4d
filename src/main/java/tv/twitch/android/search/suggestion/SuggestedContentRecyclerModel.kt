/*
 * Defines the row types a recycler list of search suggestions is built from, each wrapping one
 * kind of suggestion content model. Channel, Category and Query rows also carry the text to
 * display, while PastQuery and DirectToChannel rows carry only their content.
 */
package tv.twitch.android.search.suggestion

import tv.twitch.android.shared.search.pub.model.SearchSuggestionContentModel

sealed class SuggestedContentRecyclerModel {
    /**
     * Channel is the only row type that carries an extra Int field, streamBadgeTextResId,
     * alongside its display text.
     */
    data class Channel(
        val content: SearchSuggestionContentModel.Channel,
        val displayText: CharSequence,
        val streamBadgeTextResId: Int
    ) : SuggestedContentRecyclerModel()

    data class Category(
        val content: SearchSuggestionContentModel.Category,
        val displayText: CharSequence
    ) : SuggestedContentRecyclerModel()

    data class Query(
        val content: SearchSuggestionContentModel.SuggestedQuery,
        val displayText: CharSequence
    ) : SuggestedContentRecyclerModel()

    data class PastQuery(
        val content: SearchSuggestionContentModel.SuggestedQuery
    ) : SuggestedContentRecyclerModel()

    data class DirectToChannel(
        val content: SearchSuggestionContentModel.DirectToChannel
    ) : SuggestedContentRecyclerModel()
}

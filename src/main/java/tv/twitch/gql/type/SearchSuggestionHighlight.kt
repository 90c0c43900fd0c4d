/*
 * Holds the ObjectType descriptor naming the SearchSuggestionHighlight schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SearchSuggestionHighlight {
    companion object {
        val type: ObjectType = ObjectType("SearchSuggestionHighlight")
    }
}

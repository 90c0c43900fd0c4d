/*
 * Holds the ObjectType descriptor naming the SearchSuggestionCategory schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SearchSuggestionCategory {
    companion object {
        val type: ObjectType = ObjectType("SearchSuggestionCategory")
    }
}

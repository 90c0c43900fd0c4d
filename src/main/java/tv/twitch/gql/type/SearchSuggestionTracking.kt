/*
 * Holds the ObjectType descriptor naming the SearchSuggestionTracking schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SearchSuggestionTracking {
    companion object {
        val type: ObjectType = ObjectType("SearchSuggestionTracking")
    }
}

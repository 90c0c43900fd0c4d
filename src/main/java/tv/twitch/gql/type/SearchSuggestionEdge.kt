/*
 * Holds the ObjectType descriptor naming the SearchSuggestionEdge schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SearchSuggestionEdge {
    companion object {
        val type: ObjectType = ObjectType("SearchSuggestionEdge")
    }
}

/*
 * Holds the ObjectType descriptor naming the SearchSuggestionConnection schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SearchSuggestionConnection {
    companion object {
        val type: ObjectType = ObjectType("SearchSuggestionConnection")
    }
}

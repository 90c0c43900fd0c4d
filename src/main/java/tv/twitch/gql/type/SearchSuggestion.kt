/*
 * Holds the ObjectType descriptor naming the SearchSuggestion schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SearchSuggestion {
    companion object {
        val type: ObjectType = ObjectType("SearchSuggestion")
    }
}

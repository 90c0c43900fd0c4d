/*
 * Holds the ObjectType descriptor naming the SearchSuggestionChannel schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SearchSuggestionChannel {
    companion object {
        val type: ObjectType = ObjectType("SearchSuggestionChannel")
    }
}

/*
 * Holds the ObjectType descriptor naming the SearchForResultGames schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SearchForResultGames {
    companion object {
        val type: ObjectType = ObjectType("SearchForResultGames")
    }
}

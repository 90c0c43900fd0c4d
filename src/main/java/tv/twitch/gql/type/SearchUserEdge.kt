/*
 * Holds the ObjectType descriptor naming the SearchUserEdge schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SearchUserEdge {
    companion object {
        val type: ObjectType = ObjectType("SearchUserEdge")
    }
}

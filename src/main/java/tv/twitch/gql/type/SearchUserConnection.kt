/*
 * Holds the ObjectType descriptor naming the SearchUserConnection schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SearchUserConnection {
    companion object {
        val type: ObjectType = ObjectType("SearchUserConnection")
    }
}

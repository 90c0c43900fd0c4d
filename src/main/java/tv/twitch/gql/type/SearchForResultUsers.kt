/*
 * Holds the ObjectType descriptor naming the SearchForResultUsers schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SearchForResultUsers {
    companion object {
        val type: ObjectType = ObjectType("SearchForResultUsers")
    }
}

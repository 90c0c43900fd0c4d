/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object EmoteSet.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class EmoteSet {
    companion object {
        val type: ObjectType = ObjectType(
          name = "EmoteSet"
        )
    }
}

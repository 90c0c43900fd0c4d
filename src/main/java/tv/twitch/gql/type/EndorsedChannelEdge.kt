/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object EndorsedChannelEdge.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class EndorsedChannelEdge {
    companion object {
        val type: ObjectType = ObjectType(
          name = "EndorsedChannelEdge"
        )
    }
}

/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object EndorsedChannelConnection.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class EndorsedChannelConnection {
    companion object {
        val type: ObjectType = ObjectType(
          name = "EndorsedChannelConnection"
        )
    }
}

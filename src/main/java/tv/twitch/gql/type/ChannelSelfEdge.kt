/*
 * Holds only a companion ObjectType naming the GraphQL "ChannelSelfEdge" type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ChannelSelfEdge {
  companion object {
    @Suppress("DEPRECATION")
    val type = ObjectType(
       name = "ChannelSelfEdge"
    )
  }
}

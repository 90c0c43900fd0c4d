/*
 * Holds only a companion ObjectType that names the GraphQL "Channel" type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class Channel {
  companion object {
    @Suppress("DEPRECATION")
    val type = ObjectType(
       name = "Channel"
    )
  }
}

/*
 * Holds only a companion ObjectType naming the GraphQL "Broadcast" schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class Broadcast {
  companion object {
    @Suppress("DEPRECATION")
    val type = ObjectType(
       name = "Broadcast"
    )
  }
}

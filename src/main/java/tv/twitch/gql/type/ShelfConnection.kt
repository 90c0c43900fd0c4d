/*
 * Holds only a companion ObjectType naming this connection's schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ShelfConnection {
  companion object {
    val type: ObjectType = ObjectType("ShelfConnection")
  }
}

/*
 * Exposes only a GraphQL object type descriptor named StreamEdge, with no fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class StreamEdge {
  companion object {
    val type: ObjectType = ObjectType("StreamEdge")
  }
}

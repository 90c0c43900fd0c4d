/*
 * Exposes only a GraphQL object type descriptor named StreamSelfConnection, with no fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class StreamSelfConnection {
  companion object {
    val type: ObjectType = ObjectType("StreamSelfConnection")
  }
}

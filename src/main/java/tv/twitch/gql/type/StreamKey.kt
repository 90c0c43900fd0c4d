/*
 * Exposes only a GraphQL object type descriptor named StreamKey, with no fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class StreamKey {
  companion object {
    val type: ObjectType = ObjectType("StreamKey")
  }
}

/*
 * Exposes only a GraphQL object type descriptor named StreamKeyError, with no fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class StreamKeyError {
  companion object {
    val type: ObjectType = ObjectType("StreamKeyError")
  }
}

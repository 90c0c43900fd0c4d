/*
 * Exposes only a GraphQL object type descriptor named StreamConnection, with no fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class StreamConnection {
  companion object {
    val type: ObjectType = ObjectType("StreamConnection")
  }
}

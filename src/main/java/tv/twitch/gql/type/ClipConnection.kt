/*
 * Holds the GraphQL object type descriptor named ClipConnection, exposed as a companion value.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ClipConnection {
  companion object {
    val type: ObjectType = ObjectType(
      name = "ClipConnection"
    )
  }
}

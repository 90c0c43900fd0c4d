/*
 * Exposes only a GraphQL object type descriptor named SquadStream, with no fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SquadStream {
  companion object {
    val type: ObjectType = ObjectType("SquadStream")
  }
}

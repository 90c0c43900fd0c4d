/*
 * Holds the GraphQL object name DropCurrentSession as an Apollo ObjectType descriptor.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class DropCurrentSession {
  companion object {
    val type: ObjectType = ObjectType(
      name = "DropCurrentSession",
    )
  }
}

/*
 * Holds the GraphQL object name DismissRitualTokenPayload as an Apollo ObjectType descriptor.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class DismissRitualTokenPayload {
  companion object {
    val type: ObjectType = ObjectType(
      name = "DismissRitualTokenPayload",
    )
  }
}

/*
 * Holds the GraphQL object name DismissRitualTokenError as an Apollo ObjectType descriptor.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class DismissRitualTokenError {
  companion object {
    val type: ObjectType = ObjectType(
      name = "DismissRitualTokenError",
    )
  }
}

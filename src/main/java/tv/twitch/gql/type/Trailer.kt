/*
 * Exposes the schema descriptor for the Trailer GraphQL object type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class Trailer {
  companion object {
    val type: ObjectType = ObjectType(name = "Trailer")
  }
}

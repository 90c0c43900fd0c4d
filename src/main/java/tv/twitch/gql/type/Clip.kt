/*
 * Holds the GraphQL object type descriptor named Clip, exposed as a companion value.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class Clip {
  companion object {
    val type: ObjectType = ObjectType(
      name = "Clip"
    )
  }
}

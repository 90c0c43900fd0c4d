/*
 * Holds the GraphQL object type descriptor named ClipVideoQuality, exposed as a companion value.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ClipVideoQuality {
  companion object {
    val type: ObjectType = ObjectType(
      name = "ClipVideoQuality"
    )
  }
}

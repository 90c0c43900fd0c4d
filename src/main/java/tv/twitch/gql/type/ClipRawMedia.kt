/*
 * Holds the GraphQL object type descriptor named ClipRawMedia, exposed as a companion value.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ClipRawMedia {
  companion object {
    val type: ObjectType = ObjectType(
      name = "ClipRawMedia"
    )
  }
}

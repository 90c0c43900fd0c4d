/*
 * Holds the GraphQL object type descriptor named ClipRelatedClips, exposed as a companion value.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ClipRelatedClips {
  companion object {
    val type: ObjectType = ObjectType(
      name = "ClipRelatedClips"
    )
  }
}

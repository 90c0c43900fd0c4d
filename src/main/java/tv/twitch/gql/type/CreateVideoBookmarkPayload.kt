/*
 * Exposes only the GraphQL object type name CreateVideoBookmarkPayload through a companion value.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class CreateVideoBookmarkPayload {
  companion object {
    val type: ObjectType = ObjectType(
      name = "CreateVideoBookmarkPayload"
    )
  }
}

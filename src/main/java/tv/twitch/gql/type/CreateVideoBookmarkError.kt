/*
 * Exposes only the GraphQL object type name CreateVideoBookmarkError through a companion value.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class CreateVideoBookmarkError {
  companion object {
    val type: ObjectType = ObjectType(
      name = "CreateVideoBookmarkError"
    )
  }
}

/*
 * Exposes only the GraphQL object type name CreateUnbanRequestError through a companion value.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class CreateUnbanRequestError {
  companion object {
    val type: ObjectType = ObjectType(
      name = "CreateUnbanRequestError"
    )
  }
}

/*
 * Exposes only the GraphQL object type name CreateUnbanRequestPayload through a companion value.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class CreateUnbanRequestPayload {
  companion object {
    val type: ObjectType = ObjectType(
      name = "CreateUnbanRequestPayload"
    )
  }
}

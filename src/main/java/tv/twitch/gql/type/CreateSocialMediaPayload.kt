/*
 * Exposes only the GraphQL object type name CreateSocialMediaPayload through a companion value.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class CreateSocialMediaPayload {
  companion object {
    val type: ObjectType = ObjectType(
      name = "CreateSocialMediaPayload"
    )
  }
}

/*
 * Exposes the Apollo ObjectType descriptor for the CreateClipPayload GraphQL type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class CreateClipPayload {
  companion object {
    val type: ObjectType = ObjectType(
      name = "CreateClipPayload"
    )
  }
}

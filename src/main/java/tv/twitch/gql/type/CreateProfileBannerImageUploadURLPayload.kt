/*
 * Exposes the Apollo ObjectType descriptor for the CreateProfileBannerImageUploadURLPayload
 * GraphQL type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class CreateProfileBannerImageUploadURLPayload {
  companion object {
    val type: ObjectType = ObjectType(
      name = "CreateProfileBannerImageUploadURLPayload"
    )
  }
}

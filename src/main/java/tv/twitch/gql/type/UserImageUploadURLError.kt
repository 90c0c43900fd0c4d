package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * An error related to a user image upload URL
 */
class UserImageUploadURLError {
  companion object {
    /**
     * The name must equal the schema's type name exactly, case included.
     */
    val type: ObjectType = ObjectType(
        name = "UserImageUploadURLError"
    )
  }
}

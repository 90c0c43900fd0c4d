package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * This type describes the error that occurred when attempting to change a users username.
 */
class ChangeUsernameCodeError {
  companion object {
    /**
     * The name must equal this schema type, not the enum ChangeUsernameErrorCode.
     */
    @Suppress("DEPRECATION")
    val type = ObjectType(
       name = "ChangeUsernameCodeError"
    )
  }
}

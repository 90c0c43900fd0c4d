package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Describes the response when a user attempts to change their username.
 */
class ChangeUsernamePayload {
  companion object {
    /**
     * Exposes only the type name; no payload fields live on this class.
     */
    @Suppress("DEPRECATION")
    val type = ObjectType(
       name = "ChangeUsernamePayload"
    )
  }
}

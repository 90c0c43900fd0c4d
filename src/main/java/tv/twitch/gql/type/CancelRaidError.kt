package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Describes the error that occurred when attempting to cancel a raid
 */
class CancelRaidError {
  companion object {
    /**
     * Descriptor for the error object; its name must match the schema exactly.
     */
    @Suppress("DEPRECATION")
    val type = ObjectType(
       name = "CancelRaidError"
    )
  }
}

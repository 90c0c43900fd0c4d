package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Describes the response when a user requests to cancel a raid
 */
class CancelRaidPayload {
  companion object {
    /**
     * The type name here is the only data this class holds.
     */
    @Suppress("DEPRECATION")
    val type = ObjectType(
       name = "CancelRaidPayload"
    )
  }
}

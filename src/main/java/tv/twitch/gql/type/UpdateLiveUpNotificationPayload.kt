package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class UpdateLiveUpNotificationPayload {
  companion object {
    /**
     * The name must match the server schema's object type exactly, spelling included.
     */
    val type: ObjectType = ObjectType("UpdateLiveUpNotificationPayload")
  }
}

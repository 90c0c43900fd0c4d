package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class UpdateLiveUpNotificationValidationError {
  companion object {
    /**
     * Schema type name used to match this error object in responses.
     */
    val type: ObjectType = ObjectType("UpdateLiveUpNotificationValidationError")
  }
}

package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class UpdatePhoneNumberPayload {
  companion object {
    /**
     * The name must match the server schema's object type exactly.
     */
    val type: ObjectType = ObjectType("UpdatePhoneNumberPayload")
  }
}

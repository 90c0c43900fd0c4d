package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class UpdatePhoneNumberConfirmationPayload {
  companion object {
    /**
     * The name must match the server schema's object type exactly.
     */
    val type: ObjectType = ObjectType("UpdatePhoneNumberConfirmationPayload")
  }
}

package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class UpdatePhoneNumberError {
  companion object {
    /**
     * Schema type name used to match this error object in responses.
     */
    val type: ObjectType = ObjectType("UpdatePhoneNumberError")
  }
}

/*
 * Carries just the ResetUsernamePayload schema type name, with no instance fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ResetUsernamePayload {
  companion object {
    val type: ObjectType = ObjectType("ResetUsernamePayload")
  }
}

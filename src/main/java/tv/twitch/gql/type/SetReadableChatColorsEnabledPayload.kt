/*
 * Holds only a companion ObjectType naming this payload's schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SetReadableChatColorsEnabledPayload {
  companion object {
    val type: ObjectType = ObjectType("SetReadableChatColorsEnabledPayload")
  }
}

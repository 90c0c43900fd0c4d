/*
 * Exposes the schema object type for chat settings update results.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class UpdateChatSettingsPayload {
  companion object {
    val type: ObjectType = ObjectType("UpdateChatSettingsPayload")
  }
}

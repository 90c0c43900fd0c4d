/*
 * Exposes the schema descriptor for the UnbanUserFromChatRoomPayload GraphQL object type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class UnbanUserFromChatRoomPayload {
  companion object {
    val type: ObjectType = ObjectType(name = "UnbanUserFromChatRoomPayload")
  }
}

/*
 * Holds only the ObjectType that names the BanUserFromChatRoomPayload schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class BanUserFromChatRoomPayload() {
  companion object {
    val type: ObjectType = ObjectType("BanUserFromChatRoomPayload")
  }
}

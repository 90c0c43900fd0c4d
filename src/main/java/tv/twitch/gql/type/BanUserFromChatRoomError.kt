/*
 * Holds only the ObjectType that names the BanUserFromChatRoomError schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class BanUserFromChatRoomError() {
  companion object {
    val type: ObjectType = ObjectType("BanUserFromChatRoomError")
  }
}

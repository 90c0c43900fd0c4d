package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class UnbanUserFromChatRoomError {
  companion object {
    /**
     * Only the type name is recorded; no interfaces are listed here.
     */
    val type: ObjectType = ObjectType(name = "UnbanUserFromChatRoomError")
  }
}

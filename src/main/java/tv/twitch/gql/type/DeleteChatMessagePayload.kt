/*
 * Holds the GraphQL object type name DeleteChatMessagePayload for Apollo-generated code.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class DeleteChatMessagePayload {
  companion object {
    val type: ObjectType = ObjectType("DeleteChatMessagePayload")
  }
}

/*
 * Exposes the SendHighlightedChatMessagePayload schema type name as a companion ObjectType
 * constant.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SendHighlightedChatMessagePayload {
 companion object {
   val type = ObjectType("SendHighlightedChatMessagePayload")
 }
}

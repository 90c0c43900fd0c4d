/*
 * Exposes the SendChatMessageThroughSubscriberModePayload schema object type as a companion
 * ObjectType constant.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SendChatMessageThroughSubscriberModePayload {
 companion object {
   val type = ObjectType("SendChatMessageThroughSubscriberModePayload")
 }
}

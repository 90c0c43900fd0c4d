/*
 * Names the SendWhisperError schema object through an ObjectType constant on the companion.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SendWhisperError {
 companion object {
   val type = ObjectType("SendWhisperError")
 }
}

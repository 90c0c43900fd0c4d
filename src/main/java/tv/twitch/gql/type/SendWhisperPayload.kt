/*
 * Exposes only the Apollo ObjectType descriptor naming the SendWhisperPayload GraphQL type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SendWhisperPayload {
  companion object {
    val type: ObjectType = ObjectType(name = "SendWhisperPayload")
  }
}

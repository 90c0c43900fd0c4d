/*
 * Exposes only a companion ObjectType named VoteInPollPayload; instances carry no fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class VoteInPollPayload(
) {
  companion object {
    val type: ObjectType = ObjectType("VoteInPollPayload")
  }
}

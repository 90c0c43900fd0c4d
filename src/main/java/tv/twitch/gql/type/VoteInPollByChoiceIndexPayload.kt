/*
 * Exposes only a companion ObjectType named VoteInPollByChoiceIndexPayload; instances carry no
 * fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class VoteInPollByChoiceIndexPayload(
) {
  companion object {
    val type: ObjectType = ObjectType("VoteInPollByChoiceIndexPayload")
  }
}

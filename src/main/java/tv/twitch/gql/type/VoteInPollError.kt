/*
 * Exposes only a companion ObjectType named VoteInPollError; instances carry no fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class VoteInPollError(
) {
  companion object {
    val type: ObjectType = ObjectType("VoteInPollError")
  }
}

/*
 * Holds the Apollo ObjectType descriptor named VoteInAdPollPayload in its companion object.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class VoteInAdPollPayload {
  companion object {
    val type: ObjectType = ObjectType("VoteInAdPollPayload")
  }
}

/*
 * Holds the Apollo ObjectType descriptor named VoteInAdPollError in its companion object.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class VoteInAdPollError {
  companion object {
    val type: ObjectType = ObjectType("VoteInAdPollError")
  }
}

/*
 * Holds the fields of a poll vote that picks a choice by ID within a poll, with field-by-field
 * equality and a matching hash.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

class VoteInPollInput(
  val choiceID: String,
  val pollID: String,
  val tokens: Optional<PollVoteTokensInput?>,
  val userID: String,
  val voteID: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VoteInPollInput) return false
    if (choiceID != other.choiceID) return false
    if (pollID != other.pollID) return false
    if (tokens != other.tokens) return false
    if (userID != other.userID) return false
    if (voteID != other.voteID) return false

    return true
  }

  /**
   * Combines the fields in the order equals checks them, so equal inputs always produce equal
   * hashes.
   */
  override fun hashCode(): Int {
    var result = choiceID.hashCode()
    result = 31 * result + pollID.hashCode()
    result = 31 * result + tokens.hashCode()
    result = 31 * result + userID.hashCode()
    result = 31 * result + voteID.hashCode()
    return result
  }

  override fun toString(): String = "VoteInPollInput(choiceID=$choiceID, pollID=$pollID, tokens=$tokens, userID=$userID, voteID=$voteID)"
}

/*
 * Holds the fields of a poll vote that picks a choice by its index within a channel, with value
 * equality so two inputs with the same fields compare and hash alike.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

class VoteInPollByChoiceIndexInput(
  val channelID: String,
  val choiceIndex: Int,
  val tokens: Optional<PollVoteTokensInput?> = Optional.absent(),
  val userID: String,
  val voteID: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VoteInPollByChoiceIndexInput) return false
    if (channelID != other.channelID) return false
    if (choiceIndex != other.choiceIndex) return false
    if (tokens != other.tokens) return false
    if (userID != other.userID) return false
    if (voteID != other.voteID) return false

    return true
  }

  /**
   * Folds each field in with the multiplier 31, in the same order equals checks them.
   */
  override fun hashCode(): Int {
    var result = channelID.hashCode()
    result = 31 * result + choiceIndex.hashCode()
    result = 31 * result + tokens.hashCode()
    result = 31 * result + userID.hashCode()
    result = 31 * result + voteID.hashCode()
    return result
  }

  override fun toString(): String = "VoteInPollByChoiceIndexInput(channelID=$channelID, choiceIndex=$choiceIndex, tokens=$tokens, userID=$userID, voteID=$voteID)"
}

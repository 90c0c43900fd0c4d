/*
 * Holds four required string IDs for a vote, with hand-written equals, hashCode and toString
 * giving value semantics over all four fields.
 */
package tv.twitch.gql.type

class VoteInAdPollInput(
  val choiceID: String,
  val pollID: String,
  val userID: String,
  val voteID: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VoteInAdPollInput) return false
    return choiceID == other.choiceID &&
        pollID == other.pollID &&
        userID == other.userID &&
        voteID == other.voteID
  }

  /**
   * Combines the four field hashes with multiplier 31 in declaration order, over the same fields
   * equals compares.
   */
  override fun hashCode(): Int {
    var result = choiceID.hashCode()
    result = 31 * result + pollID.hashCode()
    result = 31 * result + userID.hashCode()
    result = 31 * result + voteID.hashCode()
    return result
  }

  override fun toString(): String =
    "VoteInAdPollInput(" +
        "choiceID=$choiceID, pollID=$pollID, userID=$userID, voteID=$voteID)"
}

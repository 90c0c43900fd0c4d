/*
 * Holds a user ID and a list of channel IDs, with value equality and hashing over both fields.
 */
package tv.twitch.gql.type

class AddAutohostChannelsInput(
  val channelIDs: List<String>,
  val userID: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddAutohostChannelsInput) return false

    // List equality depends on order, so the same channels listed in a different order make two
    // inputs unequal.
    if (channelIDs != other.channelIDs) return false
    if (userID != other.userID) return false

    return true
  }

  override fun hashCode(): Int {
    // Multiplies the running hash by 31 before adding userID's hash, matching the fields equals
    // compares.
    var result = channelIDs.hashCode()
    result = 31 * result + userID.hashCode()
    return result
  }

  override fun toString(): String {
    return "AddAutohostChannelsInput(" +
        "channelIDs=$channelIDs, " +
        "userID=$userID)"
  }
}

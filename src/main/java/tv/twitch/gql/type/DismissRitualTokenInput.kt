/*
 * Carries a required channel ID and token type as input, with value equality over both fields.
 */
package tv.twitch.gql.type

class DismissRitualTokenInput(
  val channelID: String,
  val type: RitualTokenType,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DismissRitualTokenInput) return false
    if (channelID != other.channelID) return false
    if (type != other.type) return false
    return true
  }

  /**
   * Starts from channelID's hash and folds in type's hash with multiplier 31, so inputs that
   * equals treats as the same hash alike.
   */
  override fun hashCode(): Int {
    var result = channelID.hashCode()
    result = 31 * result + type.hashCode()
    return result
  }

  override fun toString(): String =
      "DismissRitualTokenInput(channelID=$channelID, type=$type)"
}

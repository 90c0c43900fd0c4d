/*
 * Input for granting VIP in a channel. channelID is required, while the grantee may be named by
 * ID, by login or by both, and each of those is optional and nullable.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

public class GrantVIPInput(
  public val channelID: String,
  public val granteeID: Optional<String?> = Optional.Absent,
  public val granteeLogin: Optional<String?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GrantVIPInput) {
      return false
    }
    if (channelID != other.channelID) {
      return false
    }
    if (granteeID != other.granteeID) {
      return false
    }
    if (granteeLogin != other.granteeLogin) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = channelID.hashCode()
    result = 31 * result + granteeID.hashCode()
    result = 31 * result + granteeLogin.hashCode()
    return result
  }

  override fun toString(): String =
      "GrantVIPInput(channelID=$channelID, granteeID=$granteeID, granteeLogin=$granteeLogin)"
}

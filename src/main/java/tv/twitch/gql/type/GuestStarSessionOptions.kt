/*
 * Options that identify a guest star session by channel ID, channel login, session ID and
 * view-only token. Each is an optional, nullable field that defaults to Absent. Equality, hashing
 * and toString all cover the four fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

public class GuestStarSessionOptions(
  public val channelID: Optional<String?> = Optional.Absent,
  public val channelLogin: Optional<String?> = Optional.Absent,
  public val sessionID: Optional<String?> = Optional.Absent,
  public val viewOnlyToken: Optional<String?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GuestStarSessionOptions) {
      return false
    }
    if (channelID != other.channelID) {
      return false
    }
    if (channelLogin != other.channelLogin) {
      return false
    }
    if (sessionID != other.sessionID) {
      return false
    }
    if (viewOnlyToken != other.viewOnlyToken) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // The result works out to h(channelID)·31³ + h(channelLogin)·31² + h(sessionID)·31 +
    // h(viewOnlyToken) in Int arithmetic, which can wrap around. Two default instances, with every
    // field Absent, therefore hash alike and also compare equal.
    var result = channelID.hashCode()
    result = 31 * result + channelLogin.hashCode()
    result = 31 * result + sessionID.hashCode()
    result = 31 * result + viewOnlyToken.hashCode()
    return result
  }

  override fun toString(): String =
      "GuestStarSessionOptions(channelID=$channelID, channelLogin=$channelLogin, sessionID=$sessionID, viewOnlyToken=$viewOnlyToken)"
}

/*
 * Requires channelID, while revokeeID and revokeeLogin default to Optional.Absent, unlike an
 * explicit null.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

public data class RevokeVIPInput(
  public val channelID: String,
  public val revokeeID: Optional<String?> = Optional.Absent,
  public val revokeeLogin: Optional<String?> = Optional.Absent,
)

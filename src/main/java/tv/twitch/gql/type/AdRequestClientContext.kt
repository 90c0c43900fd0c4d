/*
 * Ad request input with four required Boolean flags, plus appVersion and clientApp, which may each
 * be absent (Optional) or explicitly null.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

public data class AdRequestClientContext(
  public val appVersion: Optional<String?>,
  public val clientApp: Optional<String?>,
  public val isAudioOnly: Boolean,
  public val isMiniTheater: Boolean,
  public val isPIP: Boolean,
  public val isUsingExternalPlayback: Boolean,
)

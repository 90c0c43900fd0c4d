package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

/**
 * Variables sent along with an ad request
 */
class AdRequestContext(
  /**
   * Current ad format that is being load
   */
  val adFormat: Optional<String>,
  /**
   * Unique identifier for ad session
   */
  val adSessionID: String,
  /**
   * Context of client making ad request
   */
  val clientContext: AdRequestClientContext,
  /**
   * Identifier of the commercial, if any
   */
  val commercialID: Optional<String>,
  /**
   * Desired length of the ads group in seconds
   */
  val duration: Int,
  /**
   * Current game that stream is playing, if available
   */
  val game: Optional<String>,
  /**
   * Does ad originate from Embed video player?
   */
  val isVLM: Optional<Boolean>,
  /**
   * Context of Player making ad request
   */
  val playerContext: AdRequestPlayerContext,
  /**
   * Type of roll that classifies which ad group is being loaded
   */
  val rollType: AdrollType,
  /**
   * Unique identifier for twitch correlator during video session
   */
  val twitchCorrelator: Optional<String>
) {
  /**
   * Value equality over all ten fields. Optional.Absent never equals a present value, so omitting
   * a field and sending it give unequal contexts.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AdRequestContext) return false

    if (adFormat != other.adFormat) return false
    if (adSessionID != other.adSessionID) return false
    if (clientContext != other.clientContext) return false
    if (commercialID != other.commercialID) return false
    if (duration != other.duration) return false
    if (game != other.game) return false
    if (isVLM != other.isVLM) return false
    // playerContext is compared field by field through AdRequestPlayerContext.equals.
    if (playerContext != other.playerContext) return false
    if (rollType != other.rollType) return false
    if (twitchCorrelator != other.twitchCorrelator) return false

    return true
  }

  /**
   * Mixes the same fields as equals, so equal contexts hash alike; Int overflow just wraps around.
   */
  override fun hashCode(): Int {
    var result = adFormat.hashCode()
    result = 31 * result + adSessionID.hashCode()
    result = 31 * result + clientContext.hashCode()
    result = 31 * result + commercialID.hashCode()
    // duration is added as its own value, which is what Int.hashCode() would return anyway.
    result = 31 * result + duration
    result = 31 * result + game.hashCode()
    result = 31 * result + isVLM.hashCode()
    result = 31 * result + playerContext.hashCode()
    result = 31 * result + rollType.hashCode()
    result = 31 * result + twitchCorrelator.hashCode()
    return result
  }

  /**
   * Nested contexts print through their own toString, so player fields appear inline too.
   */
  override fun toString(): String {
    return "AdRequestContext(" +
        "adFormat=$adFormat, " +
        "adSessionID=$adSessionID, " +
        "clientContext=$clientContext, " +
        "commercialID=$commercialID, " +
        "duration=$duration, " +
        "game=$game, " +
        "isVLM=$isVLM, " +
        "playerContext=$playerContext, " +
        "rollType=$rollType, " +
        "twitchCorrelator=$twitchCorrelator)"
  }
}

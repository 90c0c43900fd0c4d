package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

/**
 * Player variables sent along with an ad request
 */
class AdRequestPlayerContext(
  /**
   * Type of the content being played
   */
  val contentType: AdRequestContentType,
  /**
   * Whether the content was started by autoplay
   */
  val isAutoPlay: Boolean,
  /**
   * Signature of the nauth token
   */
  val nauthSig: String,
  /**
   * The nauth token
   */
  val nauthToken: String,
  /**
   * Size mode of the player
   */
  val playerSizeMode: Optional<String>,
  /**
   * Identifier of the raid, if any
   */
  val raidID: Optional<String>,
  /**
   * Identifier of the play session
   */
  val videoSessionID: Optional<String>
) {
  /**
   * Value equality over all seven fields; two contexts that differ only in nauthToken or nauthSig
   * are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AdRequestPlayerContext) return false

    if (contentType != other.contentType) return false
    if (isAutoPlay != other.isAutoPlay) return false
    if (nauthSig != other.nauthSig) return false
    if (nauthToken != other.nauthToken) return false
    if (playerSizeMode != other.playerSizeMode) return false
    if (raidID != other.raidID) return false
    if (videoSessionID != other.videoSessionID) return false

    return true
  }

  /**
   * Keep in step with equals: every compared field feeds the hash, in declaration order.
   */
  override fun hashCode(): Int {
    var result = contentType.hashCode()
    // isAutoPlay adds 1 or 0; with contentType hash h, the result here is 31*h+1 when autoplaying.
    result = 31 * result + if (isAutoPlay) 1 else 0
    result = 31 * result + nauthSig.hashCode()
    result = 31 * result + nauthToken.hashCode()
    result = 31 * result + playerSizeMode.hashCode()
    result = 31 * result + raidID.hashCode()
    result = 31 * result + videoSessionID.hashCode()
    return result
  }

  override fun toString(): String {
    return "AdRequestPlayerContext(" +
        "contentType=$contentType, " +
        "isAutoPlay=$isAutoPlay, " +
        "nauthSig=$nauthSig, " +
        "nauthToken=$nauthToken, " +
        "playerSizeMode=$playerSizeMode, " +
        "raidID=$raidID, " +
        "videoSessionID=$videoSessionID)"
  }
}

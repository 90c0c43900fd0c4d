package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

/**
 * The possible error codes for starting an Ad
 */
enum class StartAdErrorCode(val rawValue: String) {
  RATE_LIMITED("RATE_LIMITED"),
  UNKNOWN_ERROR("UNKNOWN_ERROR"),
  /**
   * User is not authorized to start an ad on a given channel
   */
  USER_NOT_AUTHORIZED("USER_NOT_AUTHORIZED"),
  /**
   * Differs from UNKNOWN_ERROR, which is a real code; safeValueOf returns this only when nothing
   * matches.
   */
  UNKNOWN__("UNKNOWN__");
  companion object {
    val type: EnumType = EnumType("StartAdErrorCode")
    
    fun safeValueOf(rawValue: String): StartAdErrorCode {
      val values = values()
      return values.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}

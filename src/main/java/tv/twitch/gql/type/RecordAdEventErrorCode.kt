package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Error codes for recordAdEvent.
 */
enum class RecordAdEventErrorCode(
  val rawValue: String,
) {
  /**
   * Invalid JSON data
   */
  INVALID_JSON("INVALID_JSON"),
  /**
   * Invalid token
   */
  INVALID_TOKEN("INVALID_TOKEN"),
  /**
   * Unknown error
   */
  UNKNOWN_ERROR("UNKNOWN_ERROR"),
  /**
   * Catch-all for raw values this enum does not list.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("RecordAdEventErrorCode")

    /**
     * Exact, case-sensitive rawValue match. An unlisted string yields UNKNOWN__ instead of
     * throwing.
     */
    fun safeValueOf(rawValue: String): RecordAdEventErrorCode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

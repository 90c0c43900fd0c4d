/*
 * Lists clip creation error codes as constants carrying their GraphQL strings, plus a lookup that
 * never fails on unrecognized input.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Specifies the codes associated with clip creation errors.
 */
enum class CreateClipErrorCode(
  val rawValue: String,
) {
  CATEGORY_NOT_CLIPPABLE("CATEGORY_NOT_CLIPPABLE"),
  CHANNEL_BANNED("CHANNEL_BANNED"),
  CHANNEL_NOT_CLIPPABLE("CHANNEL_NOT_CLIPPABLE"),
  CHANNEL_NOT_LIVE("CHANNEL_NOT_LIVE"),
  REQUEST_THROTTLED("REQUEST_THROTTLED"),
  /**
   * UNKNOWN is a real code in its own right, separate from the UNKNOWN__ fallback.
   */
  UNKNOWN("UNKNOWN"),
  USER_BANNED("USER_BANNED"),
  USER_RESTRICTED("USER_RESTRICTED"),
  USER_TIMED_OUT("USER_TIMED_OUT"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("CreateClipErrorCode")

    /**
     * Matching is exact, so "UNKNOWN" gives UNKNOWN, while "unknown" or any other unmatched string
     * gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String) = CreateClipErrorCode.values().firstOrNull {
      it.rawValue == rawValue } ?: UNKNOWN__
  }
}

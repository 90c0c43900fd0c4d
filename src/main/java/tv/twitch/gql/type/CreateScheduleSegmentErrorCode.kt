/*
 * Maps schedule segment creation error codes to constants carrying their GraphQL strings.
 * safeValueOf converts a received string back to a constant without throwing on unknown values.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

/**
 * CreateScheduleSegmentErrorCode represents error codes that may be returned when
 * creating a schedule segment
 */
enum class CreateScheduleSegmentErrorCode(
  val rawValue: String,
) {
  FIRST_OCCURRENCE_DATE_IN_PAST("FIRST_OCCURRENCE_DATE_IN_PAST"),
  INVALID_ARGUMENT("INVALID_ARGUMENT"),
  INVALID_CATEGORIES("INVALID_CATEGORIES"),
  INVALID_CATEGORY_COUNT("INVALID_CATEGORY_COUNT"),
  INVALID_DURATION("INVALID_DURATION"),
  INVALID_SEGMENT("INVALID_SEGMENT"),
  INVALID_SEGMENT_COUNT("INVALID_SEGMENT_COUNT"),
  INVALID_START_DAY("INVALID_START_DAY"),
  INVALID_START_HOUR("INVALID_START_HOUR"),
  INVALID_START_MINUTE("INVALID_START_MINUTE"),
  INVALID_TIMEZONE("INVALID_TIMEZONE"),
  INVALID_TITLE("INVALID_TITLE"),
  NOT_FOUND("NOT_FOUND"),
  OVERLAPPING_SEGMENTS("OVERLAPPING_SEGMENTS"),
  PERMISSION_DENIED("PERMISSION_DENIED"),
  REPEAT_ENDS_AFTER_COUNT_INVALID("REPEAT_ENDS_AFTER_COUNT_INVALID"),
  TITLE_FAILED_MODERATION("TITLE_FAILED_MODERATION"),
  /**
   * Fallback result of safeValueOf. It is also what an exact "UNKNOWN__" input matches.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Schema name under which Apollo identifies this enum.
     */
    val type: EnumType = EnumType("CreateScheduleSegmentErrorCode")

    /**
     * Builds a fresh values() array on each call and compares the input exactly against each of
     * the 18 raw strings. For example, "INVALID_TITLE" returns INVALID_TITLE, and "INVALID_COLOR"
     * returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String) = CreateScheduleSegmentErrorCode.values().firstOrNull {
      it.rawValue == rawValue } ?: UNKNOWN__
  }
}

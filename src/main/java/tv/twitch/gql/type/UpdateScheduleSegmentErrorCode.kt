package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class UpdateScheduleSegmentErrorCode(
  val rawValue: String,
) {
  ALREADY_STARTED("ALREADY_STARTED"),
  FIRST_OCCURRENCE_DATE_IN_PAST("FIRST_OCCURRENCE_DATE_IN_PAST"),
  FIRST_OCCURRENCE_DATE_ON_RECURRING_SEGMENT("FIRST_OCCURRENCE_DATE_ON_RECURRING_SEGMENT"),
  INVALID_ARGUMENT("INVALID_ARGUMENT"),
  INVALID_CATEGORIES("INVALID_CATEGORIES"),
  INVALID_CATEGORY_COUNT("INVALID_CATEGORY_COUNT"),
  INVALID_DURATION("INVALID_DURATION"),
  INVALID_SEGMENT("INVALID_SEGMENT"),
  INVALID_START_DAY("INVALID_START_DAY"),
  INVALID_START_HOUR("INVALID_START_HOUR"),
  INVALID_START_MINUTE("INVALID_START_MINUTE"),
  INVALID_TIMEZONE("INVALID_TIMEZONE"),
  INVALID_TITLE("INVALID_TITLE"),
  NOT_FOUND("NOT_FOUND"),
  NO_UPDATED_ATTRIBUTES_PROVIDED("NO_UPDATED_ATTRIBUTES_PROVIDED"),
  OVERLAPPING_SEGMENTS("OVERLAPPING_SEGMENTS"),
  PERMISSION_DENIED("PERMISSION_DENIED"),
  TITLE_FAILED_MODERATION("TITLE_FAILED_MODERATION"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("UpdateScheduleSegmentErrorCode")

    /**
     * Checks constants in declaration order with exact string equality, so "INVALID_START_HOUR"
     * returns INVALID_START_HOUR, while "invalid_start_hour" or any newer code returns UNKNOWN__,
     * where valueOf would throw IllegalArgumentException.
     */
    fun safeValueOf(rawValue: String): UpdateScheduleSegmentErrorCode {
      for (enumValue in values()) {
        if (enumValue.rawValue == rawValue) return enumValue
      }
      return UNKNOWN__
    }
  }
}

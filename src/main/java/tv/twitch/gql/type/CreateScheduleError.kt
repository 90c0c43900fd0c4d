package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

/**
 * CreateScheduleError represents error codes that may be returned when creating a
 * channel schedule
 */
enum class CreateScheduleError(
  val rawValue: String,
) {
  ALREADY_EXISTS("ALREADY_EXISTS"),
  PERMISSION_DENIED("PERMISSION_DENIED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("CreateScheduleError")

    /**
     * Any code other than the two listed becomes UNKNOWN__, so callers must handle that case.
     */
    fun safeValueOf(rawValue: String) = CreateScheduleError.values().firstOrNull {
      it.rawValue == rawValue } ?: UNKNOWN__
  }
}

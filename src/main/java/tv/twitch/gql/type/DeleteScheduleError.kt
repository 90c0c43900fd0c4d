/*
 * Maps DeleteScheduleError strings to enum constants, exposing the GraphQL enum type name.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class DeleteScheduleError(val rawValue: String) {
  PERMISSION_DENIED("PERMISSION_DENIED"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("DeleteScheduleError")

    /**
     * Only "PERMISSION_DENIED" and "UNKNOWN__" match; anything else, including empty input,
     * returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): DeleteScheduleError {
      for (value in DeleteScheduleError.values()) {
        if (value.rawValue == rawValue) {
          return value
        }
      }
      return DeleteScheduleError.UNKNOWN__
    }
  }
}

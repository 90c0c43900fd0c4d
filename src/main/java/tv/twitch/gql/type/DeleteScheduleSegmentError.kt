/*
 * Lists DeleteScheduleSegmentError values, PERMISSION_DENIED and UNKNOWN__, and exposes the
 * GraphQL enum type name.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class DeleteScheduleSegmentError(val rawValue: String) {
  PERMISSION_DENIED("PERMISSION_DENIED"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("DeleteScheduleSegmentError")
  }
}

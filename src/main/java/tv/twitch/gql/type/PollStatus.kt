/*
 * Maps GraphQL poll status strings to enum constants, and its type field is public.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class PollStatus(
  val rawValue: String
) {
  ACTIVE("ACTIVE"),
  ARCHIVED("ARCHIVED"),
  COMPLETED("COMPLETED"),
  MODERATED("MODERATED"),
  TERMINATED("TERMINATED"),
  UNKNOWN("UNKNOWN"),
  /**
   * Fallback for a value unknown to the schema
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type = EnumType("PollStatus")

    /**
     * The string "UNKNOWN" matches the UNKNOWN constant, while anything unmatched, such as
     * "PAUSED", gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}

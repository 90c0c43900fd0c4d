/*
 * Maps the raw strings of the GraphQL CreateUnbanRequestErrorCode enum to Kotlin constants, with a
 * fallback for strings that match none of them.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class CreateUnbanRequestErrorCode(val rawValue: String) {
  ALREADY_CREATED("ALREADY_CREATED"),
  NOT_BANNED("NOT_BANNED"),
  TOO_SOON_SINCE_BAN("TOO_SOON_SINCE_BAN"),
  UNBAN_REQUESTS_DISABLED("UNBAN_REQUESTS_DISABLED"),
  UNKNOWN("UNKNOWN"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * "UNKNOWN" matches the UNKNOWN constant, while an unmatched string such as "EXPIRED" falls
     * back to the separate UNKNOWN__ constant.
     */
    fun safeValueOf(rawValue: String): CreateUnbanRequestErrorCode = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    val type: EnumType = EnumType(
      name = "CreateUnbanRequestErrorCode"
    )
  }
}

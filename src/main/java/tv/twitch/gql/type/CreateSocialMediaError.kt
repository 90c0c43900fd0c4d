/*
 * Maps the raw strings of the GraphQL CreateSocialMediaError enum to Kotlin constants.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class CreateSocialMediaError(val rawValue: String) {
  FAILED_TITLE_MODERATION("FAILED_TITLE_MODERATION"),
  INVALID_URL("INVALID_URL"),
  TITLE_TOO_LONG("TITLE_TOO_LONG"),
  TOO_MANY("TOO_MANY"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("CreateSocialMediaError")

    /**
     * Matches rawValue exactly and case-sensitively, so an unmatched string such as "too_many"
     * returns UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): CreateSocialMediaError = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}

/*
 * Maps the error codes that a social-media update can return to enum constants, each of which
 * carries its wire string.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class UpdateSocialMediaError(
  val rawValue: String
) {
  FAILED_TITLE_MODERATION("FAILED_TITLE_MODERATION"),

  INVALID_URL("INVALID_URL"),

  NOT_FOUND("NOT_FOUND"),

  TITLE_TOO_LONG("TITLE_TOO_LONG"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("UpdateSocialMediaError")

    /**
     * Matches rawValue exactly and is case-sensitive. Any unlisted string yields UNKNOWN__ instead
     * of throwing.
     */
    fun safeValueOf(rawValue: String): UpdateSocialMediaError =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

public enum class ResumeScheduleError(
  public val rawValue: String,
) {
  NOT_FOUND("NOT_FOUND"),
  PERMISSION_DENIED("PERMISSION_DENIED"),
  /**
   * Special value representing an unknown enum value.
   *
   * Any `when` expression handling UNKNOWN__ should also handle `else`.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("ResumeScheduleError")

    /**
     * Lookup compares rawValue, not the constant name; changing a rawValue string stops that value
     * from matching.
     */
    public fun safeValueOf(rawValue: String): ResumeScheduleError = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

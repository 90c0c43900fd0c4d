/*
 * Maps the raw strings of the GraphQL CreatorBadgeFlairSetting enum to Kotlin constants.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class CreatorBadgeFlairSetting(val rawValue: String) {
  CUSTOM("CUSTOM"),
  DEFAULT("DEFAULT"),
  NONE("NONE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Any string other than "CUSTOM", "DEFAULT" or "NONE" returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): CreatorBadgeFlairSetting = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    val type: EnumType = EnumType(
      name = "CreatorBadgeFlairSetting"
    )
  }
}

/*
 * Names two hero presets by raw string. safeValueOf returns the exact match, so "PRESET_2" gives
 * PRESET_2, while "PRESET_3" or any other unmatched string gives UNKNOWN__.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

public enum class HeroPreset(
  public val rawValue: String
) {
  PRESET_1("PRESET_1"),
  PRESET_2("PRESET_2"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType("HeroPreset")

    public fun safeValueOf(rawValue: String): HeroPreset {
      var result: HeroPreset? = null
      values().forEach {
        if (it.rawValue == rawValue) {
          result = it
        }
      }
      return result ?: UNKNOWN__
    }
  }
}

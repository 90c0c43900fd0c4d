/*
 * Maps GraphQL emote modifier strings to enum constants, and its type field is public.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class PermanentEmoteModifier(
  val rawValue: String
) {
  BLACK_WHITE("BLACK_WHITE"),
  HORIZONTAL_FLIP("HORIZONTAL_FLIP"),
  SQUISHED("SQUISHED"),
  SUNGLASSES("SUNGLASSES"),
  THINKING("THINKING"),
  UNKNOWN("UNKNOWN"),
  /**
   * Fallback for a value unknown to the schema
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type = EnumType("PermanentEmoteModifier")

    /**
     * UNKNOWN and UNKNOWN__ are separate constants: the string "UNKNOWN" matches UNKNOWN, while
     * only unmatched strings such as "TILTED" fall back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}

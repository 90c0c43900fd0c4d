/*
 * Enumerates tag scopes with their schema strings in rawValue, plus an EnumType descriptor.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class TagScope(
  val rawValue: String,
) {
  ALL("ALL"),
  CATEGORY("CATEGORY"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("TagScope")

    /**
     * Uses an exact rawValue match: "CATEGORY" yields CATEGORY, while anything else unlisted
     * yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): TagScope = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

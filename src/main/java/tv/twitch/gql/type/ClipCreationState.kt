/*
 * Maps ClipCreationState wire strings to three states, plus a fallback constant.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class ClipCreationState(
  val rawValue: String
) {
  CREATED("CREATED"),
  CREATING("CREATING"),
  FAILED("FAILED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("ClipCreationState")

    /**
     * Any string outside the listed raw values, such as "QUEUED", returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ClipCreationState =
        values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

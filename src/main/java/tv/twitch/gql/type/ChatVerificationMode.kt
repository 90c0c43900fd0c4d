/*
 * Maps GraphQL verification mode strings to ALL, NONE or PARTIAL, with unmatched strings resolving
 * to UNKNOWN__.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class ChatVerificationMode(
  val rawValue: String,
) {
  ALL("ALL"),
  NONE("NONE"),
  PARTIAL("PARTIAL"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("ChatVerificationMode")

    /**
     * Matching is exact and case-sensitive, so "all" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ChatVerificationMode = ChatVerificationMode.values().find {
      it.rawValue == rawValue
    } ?: ChatVerificationMode.UNKNOWN__
  }
}

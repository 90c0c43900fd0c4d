/*
 * Maps the GraphQL ritual-token error codes to constants whose rawValue equals the server string.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class RequestRitualTokenErrorCode(
  val rawValue: String,
) {
  TOKEN_NOT_AVAILABLE("TOKEN_NOT_AVAILABLE"),
  TOKEN_NOT_FOUND("TOKEN_NOT_FOUND"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("RequestRitualTokenErrorCode")

    /**
     * Unrecognised strings fall back to UNKNOWN__, so decoding a code never throws on an unlisted
     * value.
     */
    fun safeValueOf(rawValue: String): RequestRitualTokenErrorCode = RequestRitualTokenErrorCode.values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

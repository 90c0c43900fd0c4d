/*
 * Lists the error codes the link mutation can report, each entry holding the exact server string
 * as rawValue.
 */
package com.amazon.gaming.gql.type

import com.apollographql.apollo3.api.EnumType

enum class LinkTwitchAccountErrorCode(
  val rawValue: String
) {
  ACCOUNT_UNAVAILABLE("ACCOUNT_UNAVAILABLE"),
  INVALID_PARAMETER("INVALID_PARAMETER"),
  INVALID_TOKEN("INVALID_TOKEN"),
  NOT_SIGNED_IN("NOT_SIGNED_IN"),
  NO_TOKEN_PROVIDED("NO_TOKEN_PROVIDED"),
  TOO_MANY_LINKS("TOO_MANY_LINKS"),
  TWITCH_ACCOUNT_ALREADY_LINKED("TWITCH_ACCOUNT_ALREADY_LINKED"),
  UNKNOWN("UNKNOWN"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("LinkTwitchAccountErrorCode")

    /**
     * Scans entries for an exact, case-sensitive rawValue match: "INVALID_TOKEN" gives
     * INVALID_TOKEN, "invalid_token" gives UNKNOWN__, and it never throws as valueOf would.
     */
    fun safeValueOf(rawValue: String): LinkTwitchAccountErrorCode = values().find { it.rawValue ==
        rawValue } ?: LinkTwitchAccountErrorCode.UNKNOWN__
  }
}

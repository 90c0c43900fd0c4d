/*
 * Enumerates cookie vendor categories, each carrying its exact GraphQL string, and converts
 * incoming strings back to constants.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Specifies the broad categories of cookie vendors.
 */
enum class CookieVendorType(
  val rawValue: String,
) {
  ADVERTISING("ADVERTISING"),
  ANALYTICS("ANALYTICS"),
  ESSENTIAL("ESSENTIAL"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("CookieVendorType")

    /**
     * A string matching no rawValue returns UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String) = CookieVendorType.values().firstOrNull {
      it.rawValue == rawValue } ?: UNKNOWN__
  }
}

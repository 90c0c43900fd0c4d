/*
 * Holds only a companion ObjectType that names the "CCPACookieVendor" schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class CCPACookieVendor {
  companion object {
    @Suppress("DEPRECATION")
    val type = ObjectType(
       name = "CCPACookieVendor"
    )
  }
}

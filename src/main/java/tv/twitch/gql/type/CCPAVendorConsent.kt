/*
 * Has no instance members; its companion ObjectType names the "CCPAVendorConsent" type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class CCPAVendorConsent {
  companion object {
    @Suppress("DEPRECATION")
    val type = ObjectType(
       name = "CCPAVendorConsent"
    )
  }
}

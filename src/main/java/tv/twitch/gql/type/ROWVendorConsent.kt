/*
 * Exposes a static GraphQL object type descriptor named ROWVendorConsent.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ROWVendorConsent {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "ROWVendorConsent",
    )
  }
}

/*
 * Holds just the GraphQL object type descriptor named ROWCookieVendor.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ROWCookieVendor {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "ROWCookieVendor",
    )
  }
}

/*
 * Exposes the GraphQL object type descriptor named PurchaseOfferPayload.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class PurchaseOfferPayload {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "PurchaseOfferPayload",
    )
  }
}

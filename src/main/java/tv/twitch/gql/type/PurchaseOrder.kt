/*
 * Exposes only a static GraphQL object type descriptor for PurchaseOrder.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class PurchaseOrder {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "PurchaseOrder",
    )
  }
}

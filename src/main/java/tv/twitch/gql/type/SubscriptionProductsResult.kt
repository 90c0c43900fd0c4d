/*
 * Holds a UnionType descriptor whose members are the SubscriptionProductsConnection and
 * SubscriptionProductsError object types.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.UnionType

class SubscriptionProductsResult {
  companion object {
    val type: UnionType = UnionType("SubscriptionProductsResult", SubscriptionProductsConnection.type, SubscriptionProductsError.type)
  }
}

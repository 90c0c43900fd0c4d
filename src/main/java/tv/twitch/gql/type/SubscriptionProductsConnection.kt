/*
 * Holds only an ObjectType descriptor named SubscriptionProductsConnection; the class declares no
 * fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SubscriptionProductsConnection {
  companion object {
    val type: ObjectType = ObjectType("SubscriptionProductsConnection")
  }
}

/*
 * Holds only an ObjectType descriptor named SubscriptionProductsError; the class declares no
 * fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SubscriptionProductsError {
  companion object {
    val type: ObjectType = ObjectType("SubscriptionProductsError")
  }
}

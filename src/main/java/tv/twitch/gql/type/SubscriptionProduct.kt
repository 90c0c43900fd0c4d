/*
 * Holds only an ObjectType descriptor named SubscriptionProduct; the class declares no fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SubscriptionProduct {
  companion object {
    val type: ObjectType = ObjectType(
      "SubscriptionProduct"
    )
  }
}

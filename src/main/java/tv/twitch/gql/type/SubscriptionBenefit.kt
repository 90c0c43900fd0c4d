/*
 * Holds only an ObjectType descriptor named SubscriptionBenefit; the class declares no fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SubscriptionBenefit {
  companion object {
    val type: ObjectType = ObjectType(
      "SubscriptionBenefit"
    )
  }
}

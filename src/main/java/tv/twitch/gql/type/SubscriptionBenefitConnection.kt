/*
 * Holds only an ObjectType descriptor named SubscriptionBenefitConnection; the class declares no
 * fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SubscriptionBenefitConnection {
  companion object {
    val type: ObjectType = ObjectType("SubscriptionBenefitConnection")
  }
}

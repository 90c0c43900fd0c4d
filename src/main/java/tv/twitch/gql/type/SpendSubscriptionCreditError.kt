/*
 * Holds only a companion ObjectType naming this error's schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SpendSubscriptionCreditError {
  companion object {
    val type: ObjectType = ObjectType("SpendSubscriptionCreditError")
  }
}

/*
 * Holds only an ObjectType descriptor named SubscriptionSummary; the class declares no fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SubscriptionSummary {
  companion object {
    val type: ObjectType = ObjectType(
      "SubscriptionSummary"
    )
  }
}

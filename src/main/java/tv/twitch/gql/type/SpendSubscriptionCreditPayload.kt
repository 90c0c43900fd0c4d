package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The result of the spending of credits
 */
class SpendSubscriptionCreditPayload {
  companion object {
    /**
     * The name string must equal the schema type name exactly.
     */
    val type: ObjectType = ObjectType("SpendSubscriptionCreditPayload")
  }
}

package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds the GraphQL object name DoNotRenewSubscriptionPayload as an Apollo ObjectType descriptor.
 */
class DoNotRenewSubscriptionPayload {
  companion object {
    val type: ObjectType = ObjectType(
      name = "DoNotRenewSubscriptionPayload",
    )
  }
}

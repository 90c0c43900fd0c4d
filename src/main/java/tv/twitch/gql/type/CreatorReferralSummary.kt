/*
 * Exposes only the GraphQL object type name CreatorReferralSummary through a companion value.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class CreatorReferralSummary {
  companion object {
    val type: ObjectType = ObjectType(
      name = "CreatorReferralSummary"
    )
  }
}

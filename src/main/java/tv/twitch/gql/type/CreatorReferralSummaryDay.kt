/*
 * Holds the GraphQL object type name CreatorReferralSummaryDay for Apollo-generated code.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class CreatorReferralSummaryDay {
  companion object {
    val type: ObjectType = ObjectType("CreatorReferralSummaryDay")
  }
}

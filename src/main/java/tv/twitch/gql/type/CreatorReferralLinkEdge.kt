/*
 * Exposes only the GraphQL object type name CreatorReferralLinkEdge through a companion value.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class CreatorReferralLinkEdge {
  companion object {
    val type: ObjectType = ObjectType(
      name = "CreatorReferralLinkEdge"
    )
  }
}

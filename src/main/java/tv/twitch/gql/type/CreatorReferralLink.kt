/*
 * Exposes only the GraphQL object type name CreatorReferralLink through a companion value.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class CreatorReferralLink {
  companion object {
    val type: ObjectType = ObjectType(
      name = "CreatorReferralLink"
    )
  }
}

/*
 * Exposes only the GraphQL object type name CreatorReferralLinkConnection through a companion
 * value.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class CreatorReferralLinkConnection {
  companion object {
    val type: ObjectType = ObjectType(
      name = "CreatorReferralLinkConnection"
    )
  }
}

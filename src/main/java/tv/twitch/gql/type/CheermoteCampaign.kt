/*
 * Holds the GraphQL object type descriptor for cheermote campaigns.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class CheermoteCampaign {
  companion object {
    val type: ObjectType = ObjectType("CheermoteCampaign")
  }
}

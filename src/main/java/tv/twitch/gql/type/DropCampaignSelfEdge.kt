/*
 * Holds the GraphQL object name DropCampaignSelfEdge as an Apollo ObjectType descriptor.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class DropCampaignSelfEdge {
  companion object {
    val type: ObjectType = ObjectType(
      name = "DropCampaignSelfEdge",
    )
  }
}

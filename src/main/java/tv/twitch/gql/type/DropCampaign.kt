/*
 * Holds the GraphQL object name DropCampaign as an Apollo ObjectType descriptor.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class DropCampaign {
  companion object {
    val type: ObjectType = ObjectType(
      name = "DropCampaign",
    )
  }
}

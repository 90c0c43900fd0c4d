package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds the ObjectType descriptor naming the GraphQL object type CommunityPointsEmoteModification.
 */
class CommunityPointsEmoteModification {
  companion object {
    val type: ObjectType = ObjectType(name = "CommunityPointsEmoteModification")
  }
}

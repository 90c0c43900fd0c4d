/*
 * Holds the ObjectType descriptor naming the GraphQL object type CollectionsItemEdge.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class CollectionsItemEdge {
  companion object {
    val type: ObjectType = ObjectType(name = "CollectionsItemEdge")
  }
}

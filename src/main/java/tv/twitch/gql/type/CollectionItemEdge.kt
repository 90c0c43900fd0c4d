/*
 * Holds the ObjectType descriptor naming the GraphQL object type CollectionItemEdge.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class CollectionItemEdge {
  companion object {
    val type: ObjectType = ObjectType(name = "CollectionItemEdge")
  }
}

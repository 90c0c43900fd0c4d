/*
 * Holds the ObjectType descriptor naming the GraphQL object type CollectionConnection.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class CollectionConnection {
  companion object {
    val type: ObjectType = ObjectType(name = "CollectionConnection")
  }
}

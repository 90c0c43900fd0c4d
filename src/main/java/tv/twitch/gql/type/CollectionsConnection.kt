/*
 * Holds the ObjectType descriptor naming the GraphQL object type CollectionsConnection.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class CollectionsConnection {
  companion object {
    val type: ObjectType = ObjectType(name = "CollectionsConnection")
  }
}

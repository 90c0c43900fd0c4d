/*
 * Holds the GraphQL object type descriptor named Collection, exposed as a companion value.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class Collection {
  companion object {
    val type: ObjectType = ObjectType(
      name = "Collection"
    )
  }
}

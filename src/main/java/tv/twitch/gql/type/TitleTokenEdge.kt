/*
 * Exposes the schema descriptor for the TitleTokenEdge GraphQL object type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class TitleTokenEdge {
  companion object {
    val type: ObjectType = ObjectType(name = "TitleTokenEdge")
  }
}

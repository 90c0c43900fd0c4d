/*
 * Exposes the schema descriptor for the TimeBasedDropSelfEdge GraphQL object type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class TimeBasedDropSelfEdge {
  companion object {
    val type: ObjectType = ObjectType(name = "TimeBasedDropSelfEdge")
  }
}

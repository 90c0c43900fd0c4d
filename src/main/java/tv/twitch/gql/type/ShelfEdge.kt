/*
 * Holds only a companion ObjectType naming this edge's schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ShelfEdge {
  companion object {
    val type: ObjectType = ObjectType("ShelfEdge")
  }
}

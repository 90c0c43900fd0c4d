/*
 * Holds the GraphQL object type descriptor named ClipEdge, exposed as a companion value.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ClipEdge {
  companion object {
    val type: ObjectType = ObjectType(
      name = "ClipEdge"
    )
  }
}

/*
 * Holds the Apollo ObjectType descriptor named VideoEdge in its companion object.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class VideoEdge {
  companion object {
    val type: ObjectType = ObjectType("VideoEdge")
  }
}

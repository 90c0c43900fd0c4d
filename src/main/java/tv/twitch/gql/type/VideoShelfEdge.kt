/*
 * Holds the Apollo ObjectType descriptor named VideoShelfEdge in its companion object.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class VideoShelfEdge {
  companion object {
    val type: ObjectType = ObjectType("VideoShelfEdge")
  }
}

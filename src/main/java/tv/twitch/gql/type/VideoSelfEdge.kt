/*
 * Holds the Apollo ObjectType descriptor named VideoSelfEdge in its companion object.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class VideoSelfEdge {
  companion object {
    val type: ObjectType = ObjectType("VideoSelfEdge")
  }
}

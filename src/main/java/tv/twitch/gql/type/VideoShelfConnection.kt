/*
 * Holds the Apollo ObjectType descriptor named VideoShelfConnection in its companion object.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class VideoShelfConnection {
  companion object {
    val type: ObjectType = ObjectType("VideoShelfConnection")
  }
}

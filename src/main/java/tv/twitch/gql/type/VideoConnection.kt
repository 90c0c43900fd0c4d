/*
 * Holds the Apollo ObjectType descriptor named VideoConnection in its companion object.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class VideoConnection {
  companion object {
    val type: ObjectType = ObjectType("VideoConnection")
  }
}

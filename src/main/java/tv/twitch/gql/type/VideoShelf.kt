/*
 * Holds the Apollo ObjectType descriptor named VideoShelf in its companion object.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class VideoShelf {
  companion object {
    val type: ObjectType = ObjectType("VideoShelf")
  }
}

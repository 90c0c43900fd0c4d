/*
 * Holds the Apollo ObjectType descriptor named VideoStreamSettings in its companion object.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class VideoStreamSettings {
  companion object {
    val type: ObjectType = ObjectType("VideoStreamSettings")
  }
}

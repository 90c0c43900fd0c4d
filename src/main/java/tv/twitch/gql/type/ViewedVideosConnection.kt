/*
 * Holds the Apollo ObjectType descriptor named ViewedVideosConnection in its companion object.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ViewedVideosConnection {
  companion object {
    val type: ObjectType = ObjectType("ViewedVideosConnection")
  }
}

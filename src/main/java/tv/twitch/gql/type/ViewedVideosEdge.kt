/*
 * Holds the Apollo ObjectType descriptor named ViewedVideosEdge in its companion object.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ViewedVideosEdge {
  companion object {
    val type: ObjectType = ObjectType("ViewedVideosEdge")
  }
}

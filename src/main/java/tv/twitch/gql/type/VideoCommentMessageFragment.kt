/*
 * Holds the Apollo ObjectType descriptor named VideoCommentMessageFragment in its companion
 * object.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class VideoCommentMessageFragment {
  companion object {
    val type: ObjectType = ObjectType("VideoCommentMessageFragment")
  }
}

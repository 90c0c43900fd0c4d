/*
 * Holds the typed result of the onsite notification GraphQL fragment as immutable data classes:
 * the notification itself, its actions and creators, and an Extra wrapper whose on* fields carry
 * inline-fragment data for Clip, Video, VideoComment, User, Game and
 * OnsiteNotificationExternalLink. OnsiteNotificationFragmentImpl_ResponseAdapter builds these
 * objects from JSON and writes them back.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class OnsiteNotificationFragment(
  val actions: List<Action>,
  val body: String,
  val category: String?,
  val createdAt: String,
  val creators: List<Creator?>,
  val destinationType: String?,
  val extra: Extra?,
  val id: String,
  val isRead: Boolean,
  val thumbnailURL: String,
  val type: String,
  val updatedAt: String,
) : Fragment.Data {
  data class Action(
    val body: String,
    val type: String,
    val url: String,
  )

  data class Creator(
    val profileImageURL: String?,
    val id: String,
    val displayName: String,
  )

  /**
   * Extra keeps the concrete __typename, and the adapter fills only the on* field whose type name
   * equals it, so at most one of them is non-null.
   */
  data class Extra(
    val __typename: String,
    val onClip: OnClip?,
    val onVideo: OnVideo?,
    val onVideoComment: OnVideoComment?,
    val onUser: OnUser?,
    val onGame: OnGame?,
    val onOnsiteNotificationExternalLink: OnOnsiteNotificationExternalLink?,
  )

  data class OnClip(
    val slug: String,
  )

  data class OnVideo(
    val id: String,
    val offsetSeconds: Int?,
    val title: String?,
  )

  data class OnVideoComment(
    val id: String,
    val contentOffsetSeconds: Int,
    val video: Video?,
  )

  data class Video(
    val id: String,
  )

  data class OnUser(
    val login: String,
  )

  data class OnGame(
    val id: String,
  )

  data class OnOnsiteNotificationExternalLink(
    val url: String,
  )
}

/*
 * Holds one video comment as immutable nested values: the offset into the video, the creation time
 * and the id are required, while the commenter, the message and the video may each be null.
 */
package tv.twitch.gql.fragment


data class VideoCommentChommentModelFragment(
  val commenter: Commenter?,
  val contentOffsetSeconds: Int,
  val createdAt: String,
  val id: String,
  val message: Message?,
  val video: Video?,
) : com.apollographql.apollo3.api.Fragment.Data {
  data class Commenter(
    val id: String,
    val displayName: String,
    val login: String,
  )

  data class Message(
    val fragments: List<Fragment>,
    val userBadges: UserBadges?,
    val userColor: String?,
  )

  /**
   * Inside this class the simple name Fragment means this nested type, not Apollo's Fragment
   * interface.
   */
  data class Fragment(
    val emote: Emote,
    val text: String,
  )

  data class Emote(
    val from: String?,
    val emoteID: String?,
    val to: String?,
  )

  data class UserBadges(
    val setID: String?,
    val version: String,
  )

  data class Video(
    val id: String,
    val owner: Owner?,
  )

  data class Owner(
    val id: String,
  )
}

/*
 * Holds the stream fields that need no channel data, with small nested types for game, tags,
 * viewer access and stream tags.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.type.ResourceRestrictionOption

data class StreamModelWithoutChannelModelFragment(
  val id: String,
  val averageFPS: Double?,
  val streamDate: String?,
  val game: Game?,
  val height: Int?,
  val previewImageURLSmall: String?,
  val previewImageURLMedium: String?,
  val previewImageURLLarge: String?,
  val previewImageURLTemplate: String?,
  val restrictionType: String?,
  val restrictionOptions: List<ResourceRestrictionOption>,
  val self: Self?,
  val streamTitle: String?,
  val type: String?,
  val streamViewCount: Int?,
  val streamTags: List<StreamTag>?,
  val isEncrypted: Boolean?,
  val broadcasterSoftware: String?,
) : Fragment.Data {
  /**
   * Game's id, name and displayName are required; its tags list may be null but holds no null
   * entries.
   */
  data class Game(
    val id: String,
    val name: String,
    val displayName: String,
    val tags: List<Tag>?,
  )

  data class Tag(
    val tagName: String,
  )

  data class Self(
    val canWatch: Boolean,
  )

  /**
   * StreamTag keeps __typename next to the whole tag fragment.
   */
  data class StreamTag(
    val __typename: String,
    val tagModelFragment: TagModelFragment,
  )
}

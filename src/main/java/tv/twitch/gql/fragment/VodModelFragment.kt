/*
 * Holds one video as read from a GraphQL response. id, vodDate, lengthSeconds, vodTitle and
 * vodViewCount are required; owner, game, self, thumbnails, publishedAt, tags and resource
 * restriction may be null.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.type.ResourceRestrictionOption
import tv.twitch.gql.type.BroadcastType

data class VodModelFragment(
  val id: String,
  val broadcastType: BroadcastType?,
  val vodDate: String,
  val owner: Owner?,
  val game: Game?,
  val self: Self?,
  val lengthSeconds: Int,
  val previewThumbnailURLMedium: String?,
  val previewThumbnailURLLarge: String?,
  val publishedAt: String?,
  val vodTitle: String,
  val vodViewCount: Int,
  val contentTags: List<ContentTag>?,
  val resourceRestriction: ResourceRestriction?,
) : Fragment.Data {
  /**
   * channelModelFragment is non-null, so an Owner, whenever present, always carries the channel
   * fragment whatever its __typename.
   */
  data class Owner(
    val __typename: String,
    val channelModelFragment: ChannelModelFragment,
  )

  data class Game(
    val id: String,
    val name: String,
    val displayName: String,
    val tags: List<Tag>?,
  )

  data class Tag(
    val __typename: String,
    val tagModelFragment: TagModelFragment,
  )

  data class Self(
    val isRestricted: Boolean?,
    val viewingHistory: ViewingHistory?,
  )

  data class ViewingHistory(
    val position: Int?,
  )

  data class ContentTag(
    val __typename: String,
    val tagModelFragment: TagModelFragment,
  )

  /**
   * options holds ResourceRestrictionOption enum values, while type stays a plain String.
   */
  data class ResourceRestriction(
    val type: String,
    val options: List<ResourceRestrictionOption>?,
  )
}

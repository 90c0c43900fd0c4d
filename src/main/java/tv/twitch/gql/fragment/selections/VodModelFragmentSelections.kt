/*
 * Selects the fields of one video: id, broadcast type, dates, owner, game with tags, the self
 * state, length, two thumbnail sizes, title, view count, content tags and a resource restriction.
 * Owner and tag data reuse ChannelModelFragmentSelections.root and TagModelFragmentSelections.root
 * through inline fragments matched on __typename. Several fields are aliased, so their response
 * keys differ from the schema names. The private lists sit above root so each exists before root
 * is built.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object VodModelFragmentSelections {
  /**
   * The owner's channel fields apply only when its __typename is User.
   */
  private val __owner: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(ChannelModelFragmentSelections.root).build()
  )

  private val __tags: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Tag",
      possibleTypes = listOf("Tag")
    ).selections(TagModelFragmentSelections.root).build()
  )

  /**
   * tags passes the fixed argument tagType with value CONTENT. The field is a nullable list of
   * notNull Tag entries, each matched to the tag model through __tags.
   */
  private val __game: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "tags",
      type = tv.twitch.gql.type.Tag.type.notNull().list()
    ).arguments(listOf(
      CompiledArgument(name = "tagType", value = "CONTENT")
    )).selections(__tags).build()
  )

  private val __viewingHistory: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "position",
      type = tv.twitch.gql.type.GraphQLInt.type
    ).build()
  )

  /**
   * Everything under self is nullable, both isRestricted and the viewingHistory object with its
   * position.
   */
  private val __self: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isRestricted",
      type = tv.twitch.gql.type.GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "viewingHistory",
      type = tv.twitch.gql.type.VideoViewingHistory.type
    ).selections(__viewingHistory).build()
  )

  /**
   * __contentTags has the same shape as __tags, but it is attached to the video's own contentTags
   * field rather than to the game's tags.
   */
  private val __contentTags: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Tag",
      possibleTypes = listOf("Tag")
    ).selections(TagModelFragmentSelections.root).build()
  )

  /**
   * A restriction's type is notNull, while its options may be null.
   */
  private val __resourceRestriction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "options",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build()
  )

  /**
   * createdAt, title and viewCount are aliased to vodDate, vodTitle and vodViewCount, so their
   * values sit under those keys. previewThumbnailURL is requested twice, at 320 by 180 and at 640
   * by 360. The aliases previewThumbnailURLMedium and previewThumbnailURLLarge keep the two
   * results apart. Both sizes share one ratio, 320/180 = 640/360 ≈ 1.78.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "broadcastType",
      type = tv.twitch.gql.type.BroadcastType.type
    ).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = tv.twitch.gql.type.Time.type.notNull()
    ).alias("vodDate").build(),
    CompiledField.Builder(
      name = "owner",
      type = tv.twitch.gql.type.User.type
    ).selections(__owner).build(),
    CompiledField.Builder(
      name = "game",
      type = tv.twitch.gql.type.Game.type
    ).selections(__game).build(),
    CompiledField.Builder(
      name = "self",
      type = tv.twitch.gql.type.UserSelfConnection.type
    ).selections(__self).build(),
    CompiledField.Builder(
      name = "lengthSeconds",
      type = tv.twitch.gql.type.GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "previewThumbnailURL",
      type = tv.twitch.gql.type.GraphQLString.type
    ).arguments(listOf(
      CompiledArgument(name = "width", value = 320),
      CompiledArgument(name = "height", value = 180)
    )).alias("previewThumbnailURLMedium").build(),
    CompiledField.Builder(
      name = "previewThumbnailURL",
      type = tv.twitch.gql.type.GraphQLString.type
    ).arguments(listOf(
      CompiledArgument(name = "width", value = 640),
      CompiledArgument(name = "height", value = 360)
    )).alias("previewThumbnailURLLarge").build(),
    CompiledField.Builder(
      name = "publishedAt",
      type = tv.twitch.gql.type.Time.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).alias("vodTitle").build(),
    CompiledField.Builder(
      name = "viewCount",
      type = tv.twitch.gql.type.GraphQLInt.type.notNull()
    ).alias("vodViewCount").build(),
    CompiledField.Builder(
      name = "contentTags",
      type = tv.twitch.gql.type.GraphQLString.type
    ).selections(__contentTags).build(),
    CompiledField.Builder(
      name = "resourceRestriction",
      type = tv.twitch.gql.type.ResourceRestriction.type
    ).selections(__resourceRestriction).build()
  )
}

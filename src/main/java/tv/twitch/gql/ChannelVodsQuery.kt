/*
 * Describes for an Apollo client the paged query for a user's videos. It sends channelId, the type
 * filter, page size, cursor and options, and reads the reply into Data through user and videos.
 * Each page arrives as a VideoConnectionFragment holding edges, each with a video node and the
 * cursor after it, plus pageInfo.hasNextPage; passing an edge's cursor as a later query's cursor
 * asks for the videos after it. Every node is read through VodModelFragment, which brings the
 * owner's channel model, the game with its content tags, viewing position, length, two preview
 * thumbnail sizes, title, view count and resource restriction.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ChannelVodsQuery_ResponseAdapter
import tv.twitch.gql.adapter.ChannelVodsQuery_VariablesAdapter
import tv.twitch.gql.fragment.VideoConnectionFragment
import tv.twitch.gql.selections.ChannelVodsQuerySelections
import tv.twitch.gql.type.BroadcastType
import tv.twitch.gql.type.VideoConnectionOptionsInput

/**
 * Pages through a channel's videos. The constructor takes broadcastType, limit and cursor; they are
 * sent as the variables types, vodCount and vodCursor.
 */
class ChannelVodsQuery(
  val channelId: String,
  broadcastType: Optional<List<BroadcastType>?>,
  limit: Optional<Int?>,
  cursor: Optional<String?>,
  val options: Optional<VideoConnectionOptionsInput?>,
) : Query<ChannelVodsQuery.Data> {
  /**
   * The three renamed parameters are stored under the document's variable names, and equals,
   * hashCode and toString use these names.
   */
  val types: Optional<List<BroadcastType>?> = broadcastType

  val vodCount: Optional<Int?> = limit

  val vodCursor: Optional<String?> = cursor

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ChannelVodsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ChannelVodsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(ChannelVodsQuerySelections.root).build()

  /**
   * The document carries every fragment that VideoConnectionFragment depends on, so one
   * self-contained text is sent. The aliases (vodDate, vodTitle, vodViewCount, channelId,
   * previewThumbnailURLMedium and previewThumbnailURLLarge) rename fields in the reply, which lets
   * previewThumbnailURL be asked for twice, at 320x180 and at 640x360.
   */
  override fun document(): String =
      "query ChannelVodsQuery(\$channelId: ID!, \$types: [BroadcastType!], \$vodCount: Int, \$vodCursor: Cursor, \$options: VideoConnectionOptionsInput) { user(id: \$channelId) { videos(first: \$vodCount, after: \$vodCursor, types: \$types, options: \$options) { __typename ...VideoConnectionFragment } } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment VodModelFragment on Video { id broadcastType vodDate: createdAt owner { __typename ...ChannelModelFragment } game { id name displayName tags(tagType: CONTENT) { __typename ...TagModelFragment } } self { isRestricted viewingHistory { position } } lengthSeconds previewThumbnailURLMedium: previewThumbnailURL(width: 320, height: 180) previewThumbnailURLLarge: previewThumbnailURL(width: 640, height: 360) publishedAt vodTitle: title vodViewCount: viewCount contentTags { __typename ...TagModelFragment } resourceRestriction { type options } }  fragment VideoConnectionFragment on VideoConnection { edges { node { __typename ...VodModelFragment } cursor } pageInfo { hasNextPage } }"

  override fun id(): String = "1d7c6cbbfaf7344c867619bc5d16980d953013922cd08c9018a56b8f5182aa56"

  override fun name(): String = "ChannelVodsQuery"

  /**
   * All five variables take part in equality, so two queries for the same channel with another
   * cursor or page size are different queries. Optional.Absent and Optional.Present(null) also
   * differ.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChannelVodsQuery) return false
    return channelId == other.channelId &&
        types == other.types &&
        vodCount == other.vodCount &&
        vodCursor == other.vodCursor &&
        options == other.options
  }

  /**
   * Mixes the five in the same order as equals, multiplying by 31 at each step: with channelId's
   * hash h and the others' hashes r1 to r4 it gives (((h*31+r1)*31+r2)*31+r3)*31+r4, and Int
   * overflow simply wraps.
   */
  override fun hashCode(): Int {
    var result = channelId.hashCode()
    result = 31 * result + types.hashCode()
    result = 31 * result + vodCount.hashCode()
    result = 31 * result + vodCursor.hashCode()
    result = 31 * result + options.hashCode()
    return result
  }

  override fun toString(): String =
      "ChannelVodsQuery(channelId=$channelId, types=$types, vodCount=$vodCount, vodCursor=$vodCursor, options=$options)"

  data class Data(
    val user: User?,
  ) : Query.Data

  data class User(
    val videos: Videos?,
  )

  data class Videos(
    val __typename: String,
    val videoConnectionFragment: VideoConnectionFragment,
  )

  companion object
}

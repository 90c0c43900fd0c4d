/*
 * Fetches a page of videos from followed channels, optionally filtered by broadcast types, and
 * decodes the connection through VideoConnectionFragment. limit, cursor and type are sent as
 * $vodCount, $vodCursor and $types. Each edge carries a cursor and pageInfo carries hasNextPage,
 * so the next page comes from feeding an edge cursor back as cursor. The fragments chain from
 * VideoConnectionFragment to VodModelFragment to ChannelModelFragment to
 * ChannelModelWithoutStreamModelFragment, with TagModelFragment for game and content tags, and the
 * document string holds every one of those definitions.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.FollowedVodsQuery_ResponseAdapter
import tv.twitch.gql.adapter.FollowedVodsQuery_VariablesAdapter
import tv.twitch.gql.fragment.VideoConnectionFragment
import tv.twitch.gql.selections.FollowedVodsQuerySelections
import tv.twitch.gql.type.BroadcastType

/**
 * Each argument defaults to Optional.Absent, which drops that variable from the JSON. The document
 * declares all three as nullable, so a query built with no arguments is still valid.
 */
class FollowedVodsQuery(
  val limit: Optional<Int?> = Optional.Absent,
  val cursor: Optional<String?> = Optional.Absent,
  val type: Optional<List<BroadcastType>?> = Optional.Absent,
) : Query<FollowedVodsQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FollowedVodsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = FollowedVodsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(FollowedVodsQuerySelections.root).build()

  /**
   * Several fields are aliased, such as vodDate for createdAt and two previewThumbnailURL sizes
   * (320x180 and 640x360), so the fragment data carries those aliases rather than the schema field
   * names.
   */
  override fun document(): String =
      "query FollowedVodsQuery(\$vodCount: Int, \$vodCursor: Cursor, \$types: [BroadcastType!]) { currentUser { followedVideos(after: \$vodCursor, first: \$vodCount, types: \$types) { __typename ...VideoConnectionFragment } } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment VodModelFragment on Video { id broadcastType vodDate: createdAt owner { __typename ...ChannelModelFragment } game { id name displayName tags(tagType: CONTENT) { __typename ...TagModelFragment } } self { isRestricted viewingHistory { position } } lengthSeconds previewThumbnailURLMedium: previewThumbnailURL(width: 320, height: 180) previewThumbnailURLLarge: previewThumbnailURL(width: 640, height: 360) publishedAt vodTitle: title vodViewCount: viewCount contentTags { __typename ...TagModelFragment } resourceRestriction { type options } }  fragment VideoConnectionFragment on VideoConnection { edges { node { __typename ...VodModelFragment } cursor } pageInfo { hasNextPage } }"

  override fun id(): String = "2d31ab53b8154b8094337167e16b9f81430e3439c842f9398a9182a8dd0c21bc"

  override fun name(): String = "FollowedVodsQuery"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FollowedVodsQuery) return false
    return limit == other.limit &&
        cursor == other.cursor &&
        type == other.type
  }

  /**
   * Folds the three hashes as (limit * 31 + cursor) * 31 + type; with hashes 1, 2 and 3 that gives
   * (31 + 2) * 31 + 3 = 1026.
   */
  override fun hashCode(): Int {
    var result = limit.hashCode()
    result = 31 * result + cursor.hashCode()
    result = 31 * result + type.hashCode()
    return result
  }

  override fun toString(): String =
      "FollowedVodsQuery(limit=$limit, cursor=$cursor, type=$type)"

  data class Data(
    val currentUser: CurrentUser?,
  ) : Query.Data

  data class CurrentUser(
    val followedVideos: FollowedVideos?,
  )

  data class FollowedVideos(
    val __typename: String,
    val videoConnectionFragment: VideoConnectionFragment,
  )

  companion object
}

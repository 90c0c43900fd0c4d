/*
 * Sends a GraphQL mutation that follows a user by ID with a chosen notification setting, then
 * reads back either the new follow's details or an error code. The mutation class gives an Apollo
 * client what it needs for one request: a variables writer, a response adapter, a compiled
 * selection tree and the query text. The nested data classes mirror the selected response shape
 * level by level. Wherever the query spreads a fragment, the matching class keeps __typename next
 * to a whole fragment object.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.FollowInSearchMutation_ResponseAdapter
import tv.twitch.gql.adapter.FollowInSearchMutation_VariablesAdapter
import tv.twitch.gql.fragment.ClipModelFragment
import tv.twitch.gql.fragment.ScheduleSegmentFragment
import tv.twitch.gql.fragment.VodModelFragment
import tv.twitch.gql.selections.FollowInSearchMutationSelections
import tv.twitch.gql.type.FollowUserErrorCode

/**
 * The two constructor properties are the operation's variables, so equal values make equal
 * mutation instances.
 */
data class FollowInSearchMutation(
  val targetId: String,
  val disableNotifications: Boolean,
) : Mutation<FollowInSearchMutation.Data> {
  /**
   * Responses are parsed by the generated Data adapter, wrapped by obj() as an object adapter.
   */
  override fun adapter(): Adapter<Data> = FollowInSearchMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    // Both variables are declared non-null in the query (ID! and Boolean!), so the adapter writes
    // each of them on every request.
    FollowInSearchMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The selection tree comes from the generated selections and is typed as the schema's Mutation
   * root, under the field name "data".
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = tv.twitch.gql.type.Mutation.type,
    ).selections(FollowInSearchMutationSelections.root)
        .build()
  }

  /**
   * This fixed hash identifies the document text below, so the two have to change together.
   */
  override fun id(): String = "0d616f2b49a442dced32d71da93782da5e9b39b92e073c6314f8085d6312920f"

  /**
   * Fragment definitions follow the operation in the same string. The escaped dollar signs keep
   * Kotlin from interpolating the GraphQL variable names. first: 1 limits the results to one
   * archived video and one clip, the most viewed of all time.
   */
  override fun document(): String =
      "mutation FollowInSearchMutation(\$targetId: ID!, \$disableNotifications: Boolean!) { followUser(input: { targetID: \$targetId disableNotifications: \$disableNotifications } ) { follow { followedAt disableNotifications user { id displayName primaryColorHex videos(first: 1, type: ARCHIVE) { edges { node { __typename ...VodModelFragment } } } channel { trailer { video { __typename ...VodModelFragment self { viewingHistory { updatedAt } } } } schedule { nextSegment { __typename ...ScheduleSegmentFragment } } } clips(first: 1, criteria: { sort: VIEWS_DESC period: ALL_TIME } ) { edges { node { __typename ...ClipModelFragment } } } } } error { code } } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment VodModelFragment on Video { id broadcastType vodDate: createdAt owner { __typename ...ChannelModelFragment } game { id name displayName tags(tagType: CONTENT) { __typename ...TagModelFragment } } self { isRestricted viewingHistory { position } } lengthSeconds previewThumbnailURLMedium: previewThumbnailURL(width: 320, height: 180) previewThumbnailURLLarge: previewThumbnailURL(width: 640, height: 360) publishedAt vodTitle: title vodViewCount: viewCount contentTags { __typename ...TagModelFragment } resourceRestriction { type options } }  fragment GameModelFragment on Game { id name viewersCount followersCount displayName broadcastersCount boxArtURL(width: 285, height: 380) gameTags: tags(limit: 5, tagType: CONTENT) { __typename ...TagModelFragment } coverURL(width: 1600, height: 240) }  fragment ScheduleSegmentFragment on ScheduleSegment { id startAt categories { __typename ...GameModelFragment } endAt isCancelled title hasReminder repeatEndsAfterCount baseSegmentID }  fragment ClipModelFragment on Clip { url slug createdAt title id durationSeconds viewCount creationState tiny: thumbnailURL(width: 86, height: 45) small: thumbnailURL(width: 260, height: 147) medium: thumbnailURL(width: 480, height: 272) game { name displayName } broadcaster { displayName login id profileImageURL(width: 150) roles { isPartner } stream { id viewersCount } } curator { displayName id profileImageURL(width: 150) } broadcast { id } videoQualities { quality frameRate sourceURL } video { id } playbackAccessToken(params: { playerType: \"clips\" platform: \"android\" } ) { value signature } videoOffsetSeconds }"

  override fun name(): String = "FollowInSearchMutation"

  /**
   * Nearly every level is nullable; only ids, display names, __typename, fragments and the error
   * code are not, so readers must null-check down the chain.
   */
  data class Data(
    val followUser: FollowUser?,
  ) : Mutation.Data

  /**
   * Success and failure share this payload, and follow and error are both nullable.
   */
  data class FollowUser(
    val follow: Follow?,
    val error: Error?,
  )

  data class Follow(
    val followedAt: String?,
    val disableNotifications: Boolean?,
    val user: User?,
  )

  data class User(
    val id: String,
    val displayName: String,
    val primaryColorHex: String?,
    val videos: Videos?,
    val channel: Channel?,
    val clips: Clips?,
  )

  data class Videos(
    val edges: List<Edge>?,
  )

  data class Edge(
    val node: Node?,
  )

  /**
   * Node is read from the same JSON object as its fragment, which holds every VodModelFragment
   * field.
   */
  data class Node(
    val __typename: String,
    val vodModelFragment: VodModelFragment,
  )

  data class Channel(
    val trailer: Trailer?,
    val schedule: Schedule?,
  )

  data class Trailer(
    val video: Video?,
  )

  /**
   * The query selects self.viewingHistory.updatedAt here, outside the fragment. It is exposed
   * here, apart from the fragment's own self fields.
   */
  data class Video(
    val __typename: String,
    val self: Self?,
    val vodModelFragment: VodModelFragment,
  )

  data class Self(
    val viewingHistory: ViewingHistory?,
  )

  data class ViewingHistory(
    val updatedAt: String?,
  )

  data class Schedule(
    val nextSegment: NextSegment?,
  )

  data class NextSegment(
    val __typename: String,
    val scheduleSegmentFragment: ScheduleSegmentFragment,
  )

  data class Clips(
    val edges: List<Edge1>?,
  )

  /**
   * Edge1 and Node1 are the clip counterparts of Edge and Node. The numeral keeps their names
   * apart within this class.
   */
  data class Edge1(
    val node: Node1?,
  )

  data class Node1(
    val __typename: String,
    val clipModelFragment: ClipModelFragment,
  )

  /**
   * Any error that is present carries a non-null FollowUserErrorCode.
   */
  data class Error(
    val code: FollowUserErrorCode,
  )

  companion object
}

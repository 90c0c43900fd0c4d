/*
 * Fetches a user's stream schedule and current live stream, one page of schedule segments at a
 * time. The query text reads channel.schedule, with an interruption window, the next segment and a
 * segmentList page. It also reads the user's stream through StreamModelFragment. Every segment is
 * read through ScheduleSegmentFragment, which carries GameModelFragment categories. To page, pass
 * an edge's cursor back as after in a new query while segmentList.pageInfo.hasNextPage is true.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UserScheduleQuery_ResponseAdapter
import tv.twitch.gql.adapter.UserScheduleQuery_VariablesAdapter
import tv.twitch.gql.fragment.ScheduleSegmentFragment
import tv.twitch.gql.fragment.StreamModelFragment
import tv.twitch.gql.selections.UserScheduleQuerySelections

class UserScheduleQuery(
  val id: Optional<String?> = Optional.Absent,
  val after: Optional<String?> = Optional.Absent,
) : Query<UserScheduleQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UserScheduleQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UserScheduleQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(UserScheduleQuerySelections.root).build()

  override fun document(): String =
      "query UserScheduleQuery(\$user: ID, \$after: Cursor) { user(id: \$user) { channel { schedule { id interruption { startAt endAt } nextSegment { __typename ...ScheduleSegmentFragment } segmentList(after: \$after) { pageInfo { hasNextPage } edges { node { __typename ...ScheduleSegmentFragment } cursor } } } } stream { __typename ...StreamModelFragment } } }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment GameModelFragment on Game { id name viewersCount followersCount displayName broadcastersCount boxArtURL(width: 285, height: 380) gameTags: tags(limit: 5, tagType: CONTENT) { __typename ...TagModelFragment } coverURL(width: 1600, height: 240) }  fragment ScheduleSegmentFragment on ScheduleSegment { id startAt categories { __typename ...GameModelFragment } endAt isCancelled title hasReminder repeatEndsAfterCount baseSegmentID }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }  fragment StreamModelWithoutChannelModelFragment on Stream { id averageFPS streamDate: createdAt game { id name displayName tags(tagType: CONTENT) { tagName } } height previewImageURLSmall: previewImageURL(width: 80, height: 45) previewImageURLMedium: previewImageURL(width: 320, height: 180) previewImageURLLarge: previewImageURL(width: 640, height: 360) previewImageURLTemplate: previewImageURL restrictionType restrictionOptions self { canWatch } streamTitle: title type streamViewCount: viewersCount streamTags: tags { __typename ...TagModelFragment } isEncrypted broadcasterSoftware }  fragment StreamModelFragment on Stream { __typename streamBroadcaster: broadcaster { __typename ...ChannelModelFragment } ...StreamModelWithoutChannelModelFragment }"

  override fun id(): String = "a1f73ac0b121570ccf9dc27fa34a760d9b190429adb7d3667a90989bf123dcb2"

  override fun name(): String = "UserScheduleQuery"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserScheduleQuery) return false
    return id == other.id &&
        after == other.after
  }

  /**
   * Computes 31*id + after with Int wraparound, from the same two fields equals compares.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + after.hashCode()
    return result
  }

  override fun toString(): String =
      "UserScheduleQuery(id=$id, after=$after)"

  data class Data(
    val user: User?,
  ) : Query.Data

  data class User(
    val channel: Channel?,
    val stream: Stream?,
  )

  data class Channel(
    val schedule: Schedule?,
  )

  /**
   * Every level from user down to schedule is nullable, so a missing channel or schedule yields
   * null before any segment is reached. interruption, nextSegment and segmentList can each be null
   * independently.
   */
  data class Schedule(
    val id: String,
    val interruption: Interruption?,
    val nextSegment: NextSegment?,
    val segmentList: SegmentList?,
  )

  /**
   * startAt and endAt arrive as plain strings. No date parsing happens here.
   */
  data class Interruption(
    val startAt: String,
    val endAt: String,
  )

  data class NextSegment(
    val __typename: String,
    val scheduleSegmentFragment: ScheduleSegmentFragment,
  )

  data class SegmentList(
    val pageInfo: PageInfo,
    val edges: List<Edge>?,
  )

  data class PageInfo(
    val hasNextPage: Boolean,
  )

  /**
   * Unlike the edges in TopGamesQuery, node and cursor here are both non-null, so any edge's
   * cursor can be passed straight back as after.
   */
  data class Edge(
    val node: Node,
    val cursor: String,
  )

  data class Node(
    val __typename: String,
    val scheduleSegmentFragment: ScheduleSegmentFragment,
  )

  data class Stream(
    val __typename: String,
    val streamModelFragment: StreamModelFragment,
  )

  companion object
}

/*
 * Asks for recommended live streams for a given location and context, and for the signed-in user's
 * viewed videos, in one GraphQL request. The four constructor values go out through the variables
 * adapter. The response adapter reads the reply into Data. Data has two independent branches. The
 * first is recommendedStreams, whose edges carry a StreamModelFragment plus a trackingID. The
 * second is currentUser.viewedVideos, whose edges carry a VodModelFragment.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.TabletHomeRowChannelRecsQuery_ResponseAdapter
import tv.twitch.gql.adapter.TabletHomeRowChannelRecsQuery_VariablesAdapter
import tv.twitch.gql.fragment.StreamModelFragment
import tv.twitch.gql.fragment.VodModelFragment
import tv.twitch.gql.selections.TabletHomeRowChannelRecsQuerySelections
import tv.twitch.gql.type.RecommendationsContext

class TabletHomeRowChannelRecsQuery(
  val id: Optional<Int?> = Optional.Absent,
  val uuid: String,
  val location: String,
  val context: RecommendationsContext,
) : Query<TabletHomeRowChannelRecsQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TabletHomeRowChannelRecsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = TabletHomeRowChannelRecsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(TabletHomeRowChannelRecsQuerySelections.root).build()

  /**
   * The property names in this class differ from the variable names in this text ($first,
   * $recRequestID, $recLocation, $recContext). A rename on either side has to be checked against
   * the variables adapter that writes them. The text also lists every fragment the selections
   * reach, nested ones included, such as ChannelModelFragment inside StreamModelFragment.
   */
  override fun document(): String =
      "query TabletHomeRowChannelRecsQuery(\$first: Int, \$recRequestID: String!, \$recLocation: String!, \$recContext: RecommendationsContext!) { recommendedStreams(context: \$recContext, first: \$first, location: \$recLocation, recRequestID: \$recRequestID) { edges { node { __typename ...StreamModelFragment } trackingID } } currentUser { viewedVideos { edges { node { __typename ...VodModelFragment } } } } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment StreamModelWithoutChannelModelFragment on Stream { id averageFPS streamDate: createdAt game { id name displayName tags(tagType: CONTENT) { tagName } } height previewImageURLSmall: previewImageURL(width: 80, height: 45) previewImageURLMedium: previewImageURL(width: 320, height: 180) previewImageURLLarge: previewImageURL(width: 640, height: 360) previewImageURLTemplate: previewImageURL restrictionType restrictionOptions self { canWatch } streamTitle: title type streamViewCount: viewersCount streamTags: tags { __typename ...TagModelFragment } isEncrypted broadcasterSoftware }  fragment StreamModelFragment on Stream { __typename streamBroadcaster: broadcaster { __typename ...ChannelModelFragment } ...StreamModelWithoutChannelModelFragment }  fragment VodModelFragment on Video { id broadcastType vodDate: createdAt owner { __typename ...ChannelModelFragment } game { id name displayName tags(tagType: CONTENT) { __typename ...TagModelFragment } } self { isRestricted viewingHistory { position } } lengthSeconds previewThumbnailURLMedium: previewThumbnailURL(width: 320, height: 180) previewThumbnailURLLarge: previewThumbnailURL(width: 640, height: 360) publishedAt vodTitle: title vodViewCount: viewCount contentTags { __typename ...TagModelFragment } resourceRestriction { type options } }"

  override fun id(): String = "05e07b32de330a6ed477c1fdfca43049b5c73c8c2fa0d3777368b1cbce4c511d"

  override fun name(): String = "TabletHomeRowChannelRecsQuery"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TabletHomeRowChannelRecsQuery) return false
    return id == other.id &&
        uuid == other.uuid &&
        location == other.location &&
        context == other.context
  }

  /**
   * Folds id, uuid, location and context with multiplier 31, giving 29791*id + 961*uuid +
   * 31*location + context with Int wraparound. The fields and their order match equals.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + uuid.hashCode()
    result = 31 * result + location.hashCode()
    result = 31 * result + context.hashCode()
    return result
  }

  override fun toString(): String =
      "TabletHomeRowChannelRecsQuery(id=$id, uuid=$uuid, location=$location, context=$context)"

  /**
   * Both branches are nullable, so either can be null while the other still holds data.
   */
  data class Data(
    val recommendedStreams: RecommendedStreams?,
    val currentUser: CurrentUser?,
  ) : Query.Data

  data class RecommendedStreams(
    val edges: List<Edge>?,
  )

  /**
   * node may be null while trackingID never is, so an edge can carry tracking data with no stream
   * to show.
   */
  data class Edge(
    val node: Node?,
    val trackingID: String,
  )

  data class Node(
    val __typename: String,
    val streamModelFragment: StreamModelFragment,
  )

  data class CurrentUser(
    val viewedVideos: ViewedVideos?,
  )

  /**
   * Unlike RecommendedStreams.edges, this list allows null entries, yet each present Edge1 always
   * has a node. Callers skip null entries, not null nodes.
   */
  data class ViewedVideos(
    val edges: List<Edge1?>?,
  )

  data class Edge1(
    val node: Node1,
  )

  data class Node1(
    val __typename: String,
    val vodModelFragment: VodModelFragment,
  )

  companion object
}

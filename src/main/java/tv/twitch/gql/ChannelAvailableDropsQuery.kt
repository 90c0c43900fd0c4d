/*
 * Describes a GraphQL query that, for one channel ID, fetches the drop campaigns visible to the
 * viewer and the event-based drops in each campaign. The flow matches the other operations:
 * serializeVariables writes channelId, document() supplies the text, and adapter() parses the
 * reply into Data, Channel, ViewerDropCampaign and EventBasedDrop. rootField() ties the same
 * selections to the Query root type, so it and document() must change together.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ChannelAvailableDropsQuery_ResponseAdapter
import tv.twitch.gql.adapter.ChannelAvailableDropsQuery_VariablesAdapter
import tv.twitch.gql.fragment.EventBasedDropModelFragment
import tv.twitch.gql.selections.ChannelAvailableDropsQuerySelections

data class ChannelAvailableDropsQuery(
  val channelId: String
) : Query<ChannelAvailableDropsQuery.Data> {
  /**
   * obj() wraps the Data adapter so it reads a JSON object; a reply is parsed down through
   * channel, campaigns and drops in the order they nest below.
   */
  override fun adapter(): Adapter<Data> = ChannelAvailableDropsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(ChannelAvailableDropsQuerySelections.root).build()

  /**
   * EventBasedDropModelFragment spreads DropBenefitEdgeFragment inside benefitEdges, so this text
   * needs both definitions. The drop fragment is spread inside eventBasedDrops.
   */
  override fun document(): String =
      """query ChannelAvailableDropsQuery(${'$'}channelId: ID!) { channel(id: ${'$'}channelId) { id viewerDropCampaigns { id name imageURL eventBasedDrops { __typename ...EventBasedDropModelFragment } } } }  fragment DropBenefitEdgeFragment on DropBenefitEdge { benefit { id game { name } imageAssetURL name entitlementLimit } entitlementLimit }  fragment EventBasedDropModelFragment on EventBasedDrop { id name claimDurationSeconds startAt endAt missionName missionDescription benefitEdges { __typename ...DropBenefitEdgeFragment } }"""

  override fun id(): String = "0fa4fbaeeee3398ce78b25a89ffab1d08a38c5f530229a31a8b140047460505b"

  override fun name(): String = "ChannelAvailableDropsQuery"

  /**
   * The variables adapter writes only channelId, the single constructor property.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
      ChannelAvailableDropsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * channel is nullable, so check it for null before reading any campaigns.
   */
  data class Data(
    val channel: Channel?
  ) : Query.Data

  /**
   * A null list and an empty list are both possible here, and the same holds for
   * eventBasedDrops. Callers must handle each case.
   */
  data class Channel(
    val id: String,
    val viewerDropCampaigns: List<ViewerDropCampaign>?
  )

  data class ViewerDropCampaign(
    val id: String,
    val name: String,
    val imageURL: String,
    val eventBasedDrops: List<EventBasedDrop>?
  )

  /**
   * The fragment's fields are held in eventBasedDropModelFragment, and __typename is selected
   * beside the spread.
   */
  data class EventBasedDrop(
    val __typename: String,
    val eventBasedDropModelFragment: EventBasedDropModelFragment
  )

  companion object
}

/*
 * Defines a GraphQL query that, for the user whose id is channelID, fetches the drop campaigns
 * visible on that channel, with each campaign's time-based drops and the viewer's progress on
 * them. serializeVariables writes the constructor value as the channelID variable. The response
 * adapter parses the reply into Data, keeping each object's __typename and putting the fragment
 * fields into the imported fragment classes.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import java.io.IOException

import tv.twitch.gql.adapter.ViewerDropsCampaignsQuery_ResponseAdapter
import tv.twitch.gql.adapter.ViewerDropsCampaignsQuery_VariablesAdapter
import tv.twitch.gql.fragment.DropCampaignModelFragment
import tv.twitch.gql.fragment.TimeBasedDropModelFragment
import tv.twitch.gql.fragment.TimeBasedDropSelfEdgeFragment
import tv.twitch.gql.selections.ViewerDropsCampaignsQuerySelections

data class ViewerDropsCampaignsQuery(
  val channelID: String,
) : Query<ViewerDropsCampaignsQuery.Data> {
  override fun id(): String = "45aaec7118dea96c1a7189407ce23e034ef4c6c46f80b998f80504dd3ead350f"

  override fun name(): String = "ViewerDropsCampaignsQuery"

  /**
   * The text must define every fragment it spreads, including DropBenefitEdgeFragment, which is
   * reached only through TimeBasedDropModelFragment.
   */
  override fun document(): String =
      "query ViewerDropsCampaignsQuery(\$channelID: ID!) { user(id: \$channelID) { id channel { viewerDropCampaigns { __typename ...DropCampaignModelFragment timeBasedDrops { __typename ...TimeBasedDropModelFragment ...TimeBasedDropSelfEdgeFragment } } } } }  fragment DropCampaignModelFragment on DropCampaign { id name game { id name boxArtURL(width: 285, height: 380) } owner { name } imageURL accountLinkURL detailsURL startAt endAt status self { isAccountConnected } }  fragment DropBenefitEdgeFragment on DropBenefitEdge { benefit { id game { name } imageAssetURL name entitlementLimit } entitlementLimit }  fragment TimeBasedDropModelFragment on TimeBasedDrop { id name requiredMinutesWatched startAt endAt preconditionDrops { id } benefitEdges { __typename ...DropBenefitEdgeFragment } }  fragment TimeBasedDropSelfEdgeFragment on TimeBasedDrop { self { currentMinutesWatched hasPreconditionsMet isClaimed dropInstanceID } }"

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(ViewerDropsCampaignsQuerySelections.root)
  .build()

  override fun adapter(): Adapter<Data> = ViewerDropsCampaignsQuery_ResponseAdapter.Data.obj()

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ViewerDropsCampaignsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val user: User?,
  ) : Query.Data

  data class User(
    val id: String,
    val channel: Channel?,
  )

  data class Channel(
    val viewerDropCampaigns: List<ViewerDropCampaign>?,
  )

  /**
   * The __typename and the fragment fields are read from the same JSON campaign object. The
   * fragment is spread on the campaign's own type, so its data is typed as non-null here, while
   * timeBasedDrops may be null.
   */
  data class ViewerDropCampaign(
    val __typename: String,
    val timeBasedDrops: List<TimeBasedDrop>?,
    val dropCampaignModelFragment: DropCampaignModelFragment,
  )

  /**
   * The model fragment holds the drop's definition, such as requiredMinutesWatched and
   * preconditionDrops. The self-edge fragment holds this viewer's state, such as
   * currentMinutesWatched and isClaimed.
   */
  data class TimeBasedDrop(
    val __typename: String,
    val timeBasedDropModelFragment: TimeBasedDropModelFragment,
    val timeBasedDropSelfEdgeFragment: TimeBasedDropSelfEdgeFragment,
  )

  companion object
}

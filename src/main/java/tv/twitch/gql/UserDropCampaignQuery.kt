/*
 * Fetches one of the signed-in user's drop campaigns by campaign id, with the campaign details and
 * its three kinds of drops. Besides DropCampaignModelFragment, the query asks for timeBasedDrops,
 * eventBasedDrops and manualTriggerBasedDrops. Each is read through its own fragment, and all
 * three share DropBenefitEdgeFragment for rewards. The response adapter fills DropCampaign with
 * the base fragment plus three lists. Equality rests on the id alone.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UserDropCampaignQuery_ResponseAdapter
import tv.twitch.gql.adapter.UserDropCampaignQuery_VariablesAdapter
import tv.twitch.gql.fragment.DropCampaignModelFragment
import tv.twitch.gql.fragment.EventBasedDropModelFragment
import tv.twitch.gql.fragment.ManualTriggerDropModelFragment
import tv.twitch.gql.fragment.TimeBasedDropModelFragment
import tv.twitch.gql.selections.UserDropCampaignQuerySelections

/**
 * This id is the campaign's, sent as the required $id. The query text reads currentUser with no
 * argument.
 */
class UserDropCampaignQuery(
  val id: String,
) : Query<UserDropCampaignQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UserDropCampaignQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UserDropCampaignQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(UserDropCampaignQuerySelections.root).build()

  override fun document(): String =
      "query UserDropCampaignQuery(\$id: ID!) { currentUser { id dropCampaign(id: \$id) { __typename ...DropCampaignModelFragment timeBasedDrops { __typename ...TimeBasedDropModelFragment } eventBasedDrops { __typename ...EventBasedDropModelFragment } manualTriggerBasedDrops { __typename ...ManualTriggerDropModelFragment } } } }  fragment DropCampaignModelFragment on DropCampaign { id name game { id name boxArtURL(width: 285, height: 380) } owner { name } imageURL accountLinkURL detailsURL startAt endAt status self { isAccountConnected } }  fragment DropBenefitEdgeFragment on DropBenefitEdge { benefit { id game { name } imageAssetURL name entitlementLimit } entitlementLimit }  fragment TimeBasedDropModelFragment on TimeBasedDrop { id name requiredMinutesWatched startAt endAt preconditionDrops { id } benefitEdges { __typename ...DropBenefitEdgeFragment } }  fragment EventBasedDropModelFragment on EventBasedDrop { id name claimDurationSeconds startAt endAt missionName missionDescription benefitEdges { __typename ...DropBenefitEdgeFragment } }  fragment ManualTriggerDropModelFragment on ManualTriggerBasedDrop { id name claimDurationSeconds startAt endAt benefitEdges { __typename ...DropBenefitEdgeFragment } }"

  override fun id(): String = "0ba320d6cbb588abc48e8291613901e72e05bb0667f0da58b875a52e6d6869d9"

  override fun name(): String = "UserDropCampaignQuery"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserDropCampaignQuery) return false
    return id == other.id
  }

  override fun hashCode(): Int = id.hashCode()

  override fun toString(): String =
      "UserDropCampaignQuery(id=$id)"

  data class Data(
    val currentUser: CurrentUser?,
  ) : Query.Data

  data class CurrentUser(
    val id: String,
    val dropCampaign: DropCampaign?,
  )

  /**
   * dropCampaignModelFragment holds the shared campaign data. Each drop list is nullable
   * independently of the other two.
   */
  data class DropCampaign(
    val __typename: String,
    val dropCampaignModelFragment: DropCampaignModelFragment,
    val timeBasedDrops: List<TimeBasedDrop>?,
    val eventBasedDrops: List<EventBasedDrop>?,
    val manualTriggerBasedDrops: List<ManualTriggerBasedDrop>?,
  )

  data class TimeBasedDrop(
    val __typename: String,
    val timeBasedDropModelFragment: TimeBasedDropModelFragment,
  )

  data class EventBasedDrop(
    val __typename: String,
    val eventBasedDropModelFragment: EventBasedDropModelFragment,
  )

  /**
   * The class name matches the server field manualTriggerBasedDrops. The property name matches the
   * fragment ManualTriggerDropModelFragment, which has no "Based".
   */
  data class ManualTriggerBasedDrop(
    val __typename: String,
    val manualTriggerDropModelFragment: ManualTriggerDropModelFragment,
  )

  companion object
}

/*
 * Describes a GraphQL query that takes no variables and fetches the signed-in user's id and
 * inventory: rewarded game event drops, and drop campaigns in progress with their time-based
 * drops. document() supplies the query text with all its fragments, and adapter() turns the JSON
 * response into the nested Data classes below. rootField() exposes the same selection tree, taken
 * from UserInventoryQuerySelections. Each nested type mirrors one level of the selection and keeps
 * __typename plus the fragment objects spread at that level.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UserInventoryQuery_ResponseAdapter
import tv.twitch.gql.fragment.DropCampaignModelFragment
import tv.twitch.gql.fragment.InventoryUserDropReward
import tv.twitch.gql.fragment.TimeBasedDropModelFragment
import tv.twitch.gql.fragment.TimeBasedDropSelfEdgeFragment
import tv.twitch.gql.selections.UserInventoryQuerySelections

public class UserInventoryQuery() : Query<UserInventoryQuery.Data> {
  public companion object {}

  /**
   * DropBenefitEdgeFragment is defined here because TimeBasedDropModelFragment spreads it on
   * benefitEdges; dropping its definition would leave the document invalid. Box art is requested
   * at a fixed 285 by 380 size.
   */
  override fun document(): String =
      "query UserInventoryQuery { currentUser { id inventory { gameEventDrops { __typename ...inventoryUserDropReward } dropCampaignsInProgress { __typename ...DropCampaignModelFragment timeBasedDrops { __typename ...TimeBasedDropModelFragment ...TimeBasedDropSelfEdgeFragment } } } } }  fragment inventoryUserDropReward on UserDropReward { isConnected lastAwardedAt totalCount benefit { id name game { id name } imageAssetURL accountLinkURL } }  fragment DropCampaignModelFragment on DropCampaign { id name game { id name boxArtURL(width: 285, height: 380) } owner { name } imageURL accountLinkURL detailsURL startAt endAt status self { isAccountConnected } }  fragment DropBenefitEdgeFragment on DropBenefitEdge { benefit { id game { name } imageAssetURL name entitlementLimit } entitlementLimit }  fragment TimeBasedDropModelFragment on TimeBasedDrop { id name requiredMinutesWatched startAt endAt preconditionDrops { id } benefitEdges { __typename ...DropBenefitEdgeFragment } }  fragment TimeBasedDropSelfEdgeFragment on TimeBasedDrop { self { currentMinutesWatched hasPreconditionsMet isClaimed dropInstanceID } }"

  override fun name(): String = "UserInventoryQuery"

  /**
   * Constant operation id returned alongside name(); it is a literal, so editing document() does
   * not change it.
   */
  override fun id(): String = "6a5c1af5c68b7db7f4e51b7c247b32441967040ff0e723585387741f96bd8d1f"

  override fun adapter(): Adapter<Data> = UserInventoryQuery_ResponseAdapter.Data.obj()

  /**
   * The query declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * Root field named "data" of the schema Query type, carrying the full selection set of this
   * query.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = tv.twitch.gql.type.Query.type
    )
    .selections(UserInventoryQuerySelections.root)
    .build()
  }

  /**
   * Query root
   */
  public data class Data(
    public val currentUser: CurrentUser?,
  ) : Query.Data

  /**
   * id is always present, while inventory may be null.
   */
  public data class CurrentUser(
    public val id: String,
    public val inventory: Inventory?,
  )

  public data class Inventory(
    public val gameEventDrops: List<GameEventDrop>?,
    public val dropCampaignsInProgress: List<DropCampaignsInProgress>?,
  )

  /**
   * Reward fields are held in the InventoryUserDropReward fragment object rather than inline;
   * __typename names the concrete response type.
   */
  public data class GameEventDrop(
    public val __typename: String,
    public val inventoryUserDropReward: InventoryUserDropReward,
  )

  /**
   * Campaign fields come from DropCampaignModelFragment, but timeBasedDrops is selected directly
   * on the campaign, so it is a separate nullable list here.
   */
  public data class DropCampaignsInProgress(
    public val __typename: String,
    public val timeBasedDrops: List<TimeBasedDrop>?,
    public val dropCampaignModelFragment: DropCampaignModelFragment,
  )

  /**
   * Both fragments read the same drop object: one gives its definition, and the other gives the
   * viewer's progress, such as currentMinutesWatched and isClaimed.
   */
  public data class TimeBasedDrop(
    public val __typename: String,
    public val timeBasedDropModelFragment: TimeBasedDropModelFragment,
    public val timeBasedDropSelfEdgeFragment: TimeBasedDropSelfEdgeFragment,
  )
}

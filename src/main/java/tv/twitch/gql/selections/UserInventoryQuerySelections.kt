/*
 * Describes a query for the signed-in user's inventory. currentUser yields its id and a nullable
 * inventory, which carries two lists. gameEventDrops is a list of UserDropRewards expanded by the
 * inventory reward fragment. dropCampaignsInProgress is a list of campaigns, each expanded by the
 * campaign model fragment and holding its time-based drops. Each time-based drop takes two
 * fragments on the same type. Lists are declared leaf-first because the object's properties
 * initialize in declaration order and every parent embeds its children by reference.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.DropCampaignModelFragmentSelections
import tv.twitch.gql.fragment.selections.TimeBasedDropModelFragmentSelections
import tv.twitch.gql.fragment.selections.TimeBasedDropSelfEdgeFragmentSelections
import tv.twitch.gql.fragment.selections.inventoryUserDropRewardSelections
import tv.twitch.gql.type.DropCampaign
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Inventory
import tv.twitch.gql.type.TimeBasedDrop
import tv.twitch.gql.type.User
import tv.twitch.gql.type.UserDropReward

public object UserInventoryQuerySelections {
  /**
   * __typename lets each reward be matched to the UserDropReward type condition before the
   * inventory reward fragment's fields apply.
   */
  private val __gameEventDrops: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UserDropReward",
      possibleTypes = listOf("UserDropReward")
    ).selections(inventoryUserDropRewardSelections.root)
      .build()
  )

  /**
   * Both fragments share the TimeBasedDrop type condition, so each time-based drop gets the fields
   * of both the model fragment and the self-edge fragment, merged on one object.
   */
  private val __timeBasedDrops: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TimeBasedDrop",
      possibleTypes = listOf("TimeBasedDrop")
    ).selections(TimeBasedDropModelFragmentSelections.root)
      .build(),
    CompiledFragment.Builder(
      typeCondition = "TimeBasedDrop",
      possibleTypes = listOf("TimeBasedDrop")
    ).selections(TimeBasedDropSelfEdgeFragmentSelections.root)
      .build()
  )

  /**
   * timeBasedDrops is a sibling of the campaign fragment, so its data is read from the same
   * campaign object.
   */
  private val __dropCampaignsInProgress: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "DropCampaign",
      possibleTypes = listOf("DropCampaign")
    ).selections(DropCampaignModelFragmentSelections.root)
      .build(),
    CompiledField.Builder(
      name = "timeBasedDrops",
      type = TimeBasedDrop.type.notNull().list()
    ).selections(__timeBasedDrops)
    .build()
  )

  /**
   * gameEventDrops has no notNull on its element type, so both the list and its elements may be
   * null. In dropCampaignsInProgress only the list itself may be null.
   */
  private val __inventory: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "gameEventDrops",
      type = UserDropReward.type.list()
    ).selections(__gameEventDrops)
    .build(),
    CompiledField.Builder(
      name = "dropCampaignsInProgress",
      type = DropCampaign.type.notNull().list()
    ).selections(__dropCampaignsInProgress)
    .build()
  )

  /**
   * inventory is nullable, so both of the lists above may be missing along with it.
   */
  private val __currentUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "inventory",
      type = Inventory.type
    ).selections(__inventory)
    .build()
  )

  /**
   * Entry point of the tree: the nullable currentUser field with the nested selections above.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentUser",
      type = User.type
    ).selections(__currentUser)
    .build()
  )
}

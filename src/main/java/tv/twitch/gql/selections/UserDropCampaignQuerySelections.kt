/*
 * Describes a query for one drop campaign of the signed-in user, picked by the operation variable
 * `id`. currentUser yields its id and a nullable dropCampaign. That campaign carries the
 * DropCampaign model fragment plus three nullable lists of non-null drops, one each for
 * time-based, event-based and manual-trigger drops, and each list is expanded by its own model
 * fragment. Leaf lists come first because the object's properties initialize in declaration order
 * and each parent list holds its children by reference.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.DropCampaignModelFragmentSelections
import tv.twitch.gql.fragment.selections.EventBasedDropModelFragmentSelections
import tv.twitch.gql.fragment.selections.ManualTriggerDropModelFragmentSelections
import tv.twitch.gql.fragment.selections.TimeBasedDropModelFragmentSelections
import tv.twitch.gql.type.DropCampaign
import tv.twitch.gql.type.EventBasedDrop
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.ManualTriggerBasedDrop
import tv.twitch.gql.type.TimeBasedDrop
import tv.twitch.gql.type.User

public object UserDropCampaignQuerySelections {
  /**
   * For each time-based drop, __typename lets the response be matched to the TimeBasedDrop type
   * condition before that fragment's fields apply.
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
      .build()
  )

  /**
   * Same pattern as the time-based list, keyed on the EventBasedDrop type name and its fragment.
   */
  private val __eventBasedDrops: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "EventBasedDrop",
      possibleTypes = listOf("EventBasedDrop")
    ).selections(EventBasedDropModelFragmentSelections.root)
      .build()
  )

  /**
   * Same pattern again, keyed on the ManualTriggerBasedDrop type name string.
   */
  private val __manualTriggerBasedDrops: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ManualTriggerBasedDrop",
      possibleTypes = listOf("ManualTriggerBasedDrop")
    ).selections(ManualTriggerDropModelFragmentSelections.root)
      .build()
  )

  /**
   * The three drop lists are siblings of the campaign fragment rather than parts of it, so their
   * fields are fetched alongside the fragment's own fields on the same campaign object.
   */
  private val __dropCampaign: List<CompiledSelection> = listOf(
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
    .build(),
    CompiledField.Builder(
      name = "eventBasedDrops",
      type = EventBasedDrop.type.notNull().list()
    ).selections(__eventBasedDrops)
    .build(),
    CompiledField.Builder(
      name = "manualTriggerBasedDrops",
      type = ManualTriggerBasedDrop.type.notNull().list()
    ).selections(__manualTriggerBasedDrops)
    .build()
  )

  /**
   * The dropCampaign field's `id` argument is bound to the operation variable of the same name
   * when the query runs. Because the field type is nullable, the response may hold null for it.
   */
  private val __currentUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "dropCampaign",
      type = DropCampaign.type
    ).arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("id")
      )
    ))
    .selections(__dropCampaign)
    .build()
  )

  /**
   * Entry point of the tree: the nullable currentUser field with the selections above nested under
   * it.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentUser",
      type = User.type
    ).selections(__currentUser)
    .build()
  )
}

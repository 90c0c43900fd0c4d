/*
 * Builds the compiled selection tree for a mutation that sends three root fields together:
 * broadcast settings and the live-up notification, each expanded through a shared fragment, plus
 * setContentTags, which asks only for __typename. Each field reads its argument named input from
 * its own operation variable. The private lists are declared before root because object properties
 * initialize top to bottom, and a forward reference would capture null.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.UpdateBroadcastSettingsFragmentSelections
import tv.twitch.gql.fragment.selections.UpdateLiveUpNotificationFragmentSelections
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.SetContentTagsPayload
import tv.twitch.gql.type.UpdateBroadcastSettingsPayload
import tv.twitch.gql.type.UpdateLiveUpNotificationPayload

object UpdateBroadcastSettingsMutationSelections {
  /**
   * The non-null __typename lets the fragment's type condition be checked against the concrete
   * type of the returned payload.
   */
  private val updateBroadcastSettings: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "UpdateBroadcastSettingsPayload",
          possibleTypes = listOf("UpdateBroadcastSettingsPayload")
      ).selections(UpdateBroadcastSettingsFragmentSelections.root)
        .build()
  )

  private val updateLiveUpNotification: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "UpdateLiveUpNotificationPayload",
          possibleTypes = listOf("UpdateLiveUpNotificationPayload")
      ).selections(UpdateLiveUpNotificationFragmentSelections.root)
        .build()
  )

  /**
   * A lone __typename fills the required non-empty selection for an object field, so only the
   * payload's presence and type come back.
   */
  private val setContentTags: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * The variable names differ per field (broadcastInput, updateLiveUpNotificationInput,
   * tagsInput), so callers supply three separate input values, each matched by name.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "updateBroadcastSettings",
          type = UpdateBroadcastSettingsPayload.type
      ).arguments(listOf(
          CompiledArgument("input", CompiledVariable("broadcastInput"))
      ))
        .selections(updateBroadcastSettings)
        .build(),
      CompiledField.Builder(
          name = "updateLiveUpNotification",
          type = UpdateLiveUpNotificationPayload.type
      ).arguments(listOf(
          CompiledArgument("input", CompiledVariable("updateLiveUpNotificationInput"))
      ))
        .selections(updateLiveUpNotification)
        .build(),
      CompiledField.Builder(
          name = "setContentTags",
          type = SetContentTagsPayload.type
      ).arguments(listOf(
          CompiledArgument("input", CompiledVariable("tagsInput"))
      ))
        .selections(setContentTags)
        .build()
  )
}

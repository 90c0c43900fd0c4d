/*
 * Builds the compiled selection tree for a mutation that sends four root fields at once: broadcast
 * settings, a live-up notification, content tags and freeform tags, each with its own input
 * variable. The first two expand shared fragments behind a __typename check. setContentTags
 * selects only __typename. setFreeformTags returns the tagged content, read through a User
 * fragment, and an error listing the failed tag names. The private lists are declared leaf to root
 * because Kotlin initializes object properties in order, and a parent referencing a list declared
 * below it would capture null.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.UpdateBroadcastSettingsFragmentSelections
import tv.twitch.gql.fragment.selections.UpdateLiveUpNotificationFragmentSelections
import tv.twitch.gql.type.FreeformTag
import tv.twitch.gql.type.FreeformTaggedContent
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.SetContentTagsPayload
import tv.twitch.gql.type.SetFreeformTagsError
import tv.twitch.gql.type.SetFreeformTagsErrorCode
import tv.twitch.gql.type.SetFreeformTagsPayload
import tv.twitch.gql.type.UpdateBroadcastSettingsPayload
import tv.twitch.gql.type.UpdateLiveUpNotificationPayload

object UpdateBroadcastSettingsAndFreeformTagsMutationSelections {
  /**
   * __typename accompanies the fragment so the reply's concrete type can be matched against the
   * fragment's possibleTypes.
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
   * Only __typename is selected because a GraphQL field of object type needs at least one
   * subfield. The reply can therefore show that a payload returned without reading any of its
   * data.
   */
  private val setContentTags: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build()
  )

  private val freeformTags: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * notNull() is applied before list(), giving a list that may itself be null but whose items may
   * not be, for example null is accepted while [null] is not.
   */
  private val onUser: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "freeformTags",
          type = FreeformTag.type.notNull().list()
      ).selections(freeformTags)
        .build()
  )

  /**
   * The User fragment applies only when __typename is "User". For any other concrete type, content
   * holds nothing but __typename.
   */
  private val content: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "User",
          possibleTypes = listOf("User")
      ).selections(onUser)
        .build()
  )

  /**
   * code is required, while failedFreeformTagNames follows the same
   * nullable-list-of-non-null-items shape as freeformTags.
   */
  private val error: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "code",
          type = SetFreeformTagsErrorCode.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "failedFreeformTagNames",
          type = GraphQLString.type.notNull().list()
      ).build()
  )

  private val setFreeformTags: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "content",
          type = FreeformTaggedContent.type
      ).selections(content)
        .build(),
      CompiledField.Builder(
          name = "error",
          type = SetFreeformTagsError.type
      ).selections(error)
        .build()
  )

  /**
   * Each root field binds its argument named input to a distinct operation variable
   * (broadcastInput, updateLiveUpNotificationInput, tagsInput, freeformTagsInput), so the four
   * inputs are supplied independently. Every name must match a variable the operation provides.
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
        .build(),
      CompiledField.Builder(
          name = "setFreeformTags",
          type = SetFreeformTagsPayload.type
      ).arguments(listOf(
          CompiledArgument("input", CompiledVariable("freeformTagsInput"))
      ))
        .selections(setFreeformTags)
        .build()
  )
}

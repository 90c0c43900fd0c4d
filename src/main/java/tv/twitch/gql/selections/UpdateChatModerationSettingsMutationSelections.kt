/*
 * Builds the compiled selection tree for the updateChatSettings mutation, returning the updated
 * chatSettings expanded through a shared moderation-settings fragment. The fragment list is
 * declared before the payload list and root, which nest it, because object properties initialize
 * in declaration order.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.ChatModerationSettingsFragmentSelections
import tv.twitch.gql.type.ChatSettings
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.UpdateChatSettingsPayload

object UpdateChatModerationSettingsMutationSelections {
  /**
   * __typename is selected beside the fragment so the reply's type can be compared with
   * "ChatSettings" before the fragment's fields apply.
   */
  private val chatSettings: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ChatSettings",
          possibleTypes = listOf("ChatSettings")
      ).selections(ChatModerationSettingsFragmentSelections.root)
        .build()
  )

  /**
   * chatSettings is nullable, so when it is absent the payload carries no settings and the
   * fragment is never evaluated.
   */
  private val updateChatSettings: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "chatSettings",
          type = ChatSettings.type
      ).selections(chatSettings)
        .build()
  )

  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "updateChatSettings",
          type = UpdateChatSettingsPayload.type
      ).arguments(listOf(
          CompiledArgument("input", CompiledVariable("input"))
      ))
        .selections(updateChatSettings)
        .build()
  )
}

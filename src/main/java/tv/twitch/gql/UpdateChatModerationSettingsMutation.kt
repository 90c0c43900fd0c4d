/*
 * Describes one GraphQL mutation that sends an UpdateChatSettingsInput and reads back the
 * resulting chat moderation settings. Apollo takes the text, identifier and name from the
 * companion constants and writes the input through the variables adapter. It parses the reply with
 * the response adapter into Data, then UpdateChatSettings, then ChatSettings. rootField gives
 * Apollo the same selection tree, so the document, the selections object and the adapters must
 * change together.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.UpdateChatModerationSettingsMutation_ResponseAdapter
import tv.twitch.gql.adapter.UpdateChatModerationSettingsMutation_VariablesAdapter
import tv.twitch.gql.fragment.ChatModerationSettingsFragment
import tv.twitch.gql.selections.UpdateChatModerationSettingsMutationSelections
import tv.twitch.gql.type.UpdateChatSettingsInput

/**
 * Update the chat moderation settings
 */
data class UpdateChatModerationSettingsMutation(
  val input: UpdateChatSettingsInput
) : Mutation<UpdateChatModerationSettingsMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The document declares $input non-null, so the input property is always written as that
   * variable.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateChatModerationSettingsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateChatModerationSettingsMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  )
    .selections(selections = UpdateChatModerationSettingsMutationSelections.root)
    .build()

  /**
   * Both levels below are nullable, so a caller reads updateChatSettings?.chatSettings and has to
   * handle null at either step.
   */
  data class Data(
    /**
     * Update the chat settings
     */
    val updateChatSettings: UpdateChatSettings?
  ) : Mutation.Data

  data class UpdateChatSettings(
    /**
     * The updated chat settings
     */
    val chatSettings: ChatSettings?
  )

  /**
   * __typename sits beside the fragment because the document selects it. The fragment carries the
   * follower-only, emote-only, slow-mode and subscriber-only fields that the fragment definition
   * lists.
   */
  data class ChatSettings(
    val __typename: String,
    val chatModerationSettingsFragment: ChatModerationSettingsFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "015fef866de164c23359b918488d7762c5f42e74ad717d2c1f402105ed7c34a8"

    /**
     * The fragment definition follows the operation so the text sent is complete. The \$ escape
     * stops Kotlin from reading $input as a string template.
     */
    const val OPERATION_DOCUMENT: String =
        "mutation UpdateChatModerationSettingsMutation(\$input: UpdateChatSettingsInput!) { updateChatSettings(input: \$input) { chatSettings { __typename ...ChatModerationSettingsFragment } } }  fragment ChatModerationSettingsFragment on ChatSettings { followersOnlyDurationMinutes isEmoteOnlyModeEnabled slowModeDurationSeconds isSubscribersOnlyModeEnabled }"

    const val OPERATION_NAME: String = "UpdateChatModerationSettingsMutation"
  }
}

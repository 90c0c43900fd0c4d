/*
 * Describes for an Apollo client the GraphQL mutation that updates autohost settings: the
 * operation text and name, how input is written as variables, and the adapter and field tree used
 * to read the reply. The client sends input through serializeVariables and parses the response
 * with adapter() into Data, whose nesting follows the selection: updateAutohostSettings, then
 * user, then autohostSettings, each of which may be null. The innermost level holds its __typename
 * and the enabled, teamHost, deprioritizeVodcast and strategy fields read through
 * AutohostSettingsFragment. Being a data class, two mutations are equal exactly when their input
 * is equal.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.AutohostSettingsMutation_ResponseAdapter
import tv.twitch.gql.adapter.AutohostSettingsMutation_VariablesAdapter
import tv.twitch.gql.fragment.AutohostSettingsFragment
import tv.twitch.gql.selections.AutohostSettingsMutationSelections
import tv.twitch.gql.type.UpdateAutohostSettingsInput

data class AutohostSettingsMutation(
  val input: UpdateAutohostSettingsInput,
) : Mutation<AutohostSettingsMutation.Data> {
  override fun id(): String = "9ee41c523f6fee0262092abba63a0198a21d2cc288c57a99e995d13ada8ee880"

  override fun name(): String = "AutohostSettingsMutation"

  override fun document(): String =
      "mutation AutohostSettingsMutation(\$input: UpdateAutohostSettingsInput!) { updateAutohostSettings(input: \$input) { user { autohostSettings { __typename ...AutohostSettingsFragment } } } }  fragment AutohostSettingsFragment on AutohostSettings { enabled teamHost deprioritizeVodcast strategy }"

  /**
   * The document declares $input as a non-null UpdateAutohostSettingsInput, matching the non-null
   * input property handed to the variables adapter.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AutohostSettingsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = AutohostSettingsMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  )
      .selections(AutohostSettingsMutationSelections.root)
      .build()

  data class Data(
    val updateAutohostSettings: UpdateAutohostSettings?,
  ) : Mutation.Data

  data class UpdateAutohostSettings(
    val user: User?,
  )

  data class User(
    val autohostSettings: AutohostSettings?,
  )

  data class AutohostSettings(
    val __typename: String,
    val autohostSettingsFragment: AutohostSettingsFragment,
  )

  companion object
}

/*
 * Describes one GraphQL mutation that sends an UpdateRaidSettingsInput and reads back the
 * resulting incoming raids policy. The Apollo runtime writes the input as variables through
 * serializeVariables, sends the document text, and parses the reply into the nested Data classes
 * through adapter().
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.RaidSettingsMutation_ResponseAdapter
import tv.twitch.gql.adapter.RaidSettingsMutation_VariablesAdapter
import tv.twitch.gql.selections.RaidSettingsMutationSelections
import tv.twitch.gql.type.IncomingRaidsPolicy
import tv.twitch.gql.type.UpdateRaidSettingsInput

data class RaidSettingsMutation(
  val input: UpdateRaidSettingsInput,
) : Mutation<RaidSettingsMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      ) {
    RaidSettingsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RaidSettingsMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      tv.twitch.gql.type.Mutation.type).selections(RaidSettingsMutationSelections.root).build()

  /**
   * The backslash stops Kotlin from reading \$input as a string template, so the sent text carries
   * the literal GraphQL variable $input.
   */
  override fun document(): String = "mutation RaidSettingsMutation(\$input: UpdateRaidSettingsInput!) { updateRaidSettings(input: \$input) { user { raidSettings { incomingRaidsPolicy } } } }"

  override fun id(): String = "c7164fbd77222e8e36049f3fef9ba155248ad8ce378eac6c7cccad24a150473d"

  override fun name(): String = "RaidSettingsMutation"

  /**
   * Every level down to the policy is nullable, so reading it takes a chain such as
   * updateRaidSettings?.user?.raidSettings?.incomingRaidsPolicy; the policy itself is non-null
   * once its parent exists.
   */
  data class Data(
    val updateRaidSettings: UpdateRaidSettings?,
  ) : Mutation.Data

  data class UpdateRaidSettings(
    val user: User?,
  )

  data class User(
    val raidSettings: RaidSettings?,
  )

  data class RaidSettings(
    val incomingRaidsPolicy: IncomingRaidsPolicy,
  )

  companion object
}

/*
 * Describes one GraphQL mutation that sets whether emote animations are enabled and reads back the
 * resulting flag. The runtime sends the document with the input written by the variables adapter,
 * then parses the reply into Data through the response adapter.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.SyncedSettingsSetEmoteAnimationsMutation_ResponseAdapter
import tv.twitch.gql.adapter.SyncedSettingsSetEmoteAnimationsMutation_VariablesAdapter
import tv.twitch.gql.selections.SyncedSettingsSetEmoteAnimationsMutationSelections
import tv.twitch.gql.type.SetEmoteAnimationsEnabledInput

/**
 * input is non-null to match the required SetEmoteAnimationsEnabledInput! variable.
 */
data class SyncedSettingsSetEmoteAnimationsMutation(
  val input: SetEmoteAnimationsEnabledInput
) : Mutation<SyncedSettingsSetEmoteAnimationsMutation.Data> {
  override fun id(): String = "73c50d41116f03e1ab38c4a64e34f9e8dc5bcbd4d380850ee655055f9646deeb"

  /**
   * Only isEmoteAnimationsEnabled is selected, so the reply carries no other setting.
   */
  override fun document(): String = "mutation SyncedSettingsSetEmoteAnimations(\$input: SetEmoteAnimationsEnabledInput!) { setEmoteAnimationsEnabled(input: \$input) { isEmoteAnimationsEnabled } }"

  override fun name(): String = "SyncedSettingsSetEmoteAnimations"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SyncedSettingsSetEmoteAnimationsMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  override fun adapter(): Adapter<Data> =
      SyncedSettingsSetEmoteAnimationsMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = tv.twitch.gql.type.Mutation.type
      )
      .selections(SyncedSettingsSetEmoteAnimationsMutationSelections.root)
      .build()

  /**
   * Both levels are nullable: a null payload or a null flag reaches the caller as-is.
   */
  data class Data(
    val setEmoteAnimationsEnabled: SetEmoteAnimationsEnabled?
  ) : Mutation.Data {
  }

  data class SetEmoteAnimationsEnabled(
    val isEmoteAnimationsEnabled: Boolean?
  )

  companion object
}

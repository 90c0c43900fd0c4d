/*
 * Describes a GraphQL mutation for the Apollo Kotlin runtime that updates a channel's home
 * preferences and reads back the resulting hero preset. The variables adapter writes the
 * operation's variables from input. The response adapter parses the reply into the nested classes,
 * one for each level of the selection set.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UpdateHeroPresetMutation_ResponseAdapter
import tv.twitch.gql.adapter.UpdateHeroPresetMutation_VariablesAdapter
import tv.twitch.gql.selections.UpdateHeroPresetMutationSelections
import tv.twitch.gql.type.HeroPreset
import tv.twitch.gql.type.UpdateChannelHomePreferencesInput

class UpdateHeroPresetMutation(
  val input: UpdateChannelHomePreferencesInput
) : Mutation<UpdateHeroPresetMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Returns "UpdateHeroPreset", the operation name declared in the document, not the class name.
   */
  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateHeroPresetMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so it reads and writes the enclosing JSON object.
   */
  override fun adapter(): Adapter<Data> = UpdateHeroPresetMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = tv.twitch.gql.type.Mutation.type
  )
    .selections(UpdateHeroPresetMutationSelections.root)
    .build()

  /**
   * Only input takes part in equality and hashing, which keeps the two consistent when instances
   * are used as map keys.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateHeroPresetMutation) return false
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "UpdateHeroPresetMutation(input=$input)"

  /**
   * channel, home and preferences may each be null, but once preferences arrives its heroPreset is
   * a non-null HeroPreset value.
   */
  data class Data(
    val updateChannelHomePreferences: UpdateChannelHomePreferences?
  ) : Mutation.Data

  data class UpdateChannelHomePreferences(
    val channel: Channel?
  )

  data class Channel(
    val home: Home?
  )

  data class Home(
    val preferences: Preferences?
  )

  data class Preferences(
    val heroPreset: HeroPreset
  )

  companion object {
    const val OPERATION_ID: String =
        "6d6996c62be2f4850a164274597a9d47a0ff48ad44e9e00c4494c4e2ab64a07a"

    const val OPERATION_NAME: String = "UpdateHeroPreset"

    const val OPERATION_DOCUMENT: String =
        "mutation UpdateHeroPreset(\$input: UpdateChannelHomePreferencesInput!) { updateChannelHomePreferences(input: \$input) { channel { home { preferences { heroPreset } } } } }"
  }
}

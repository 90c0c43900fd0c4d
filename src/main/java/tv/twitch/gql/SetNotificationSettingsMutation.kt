/*
 * Defines one GraphQL mutation that changes a notification setting and reads back its settingState
 * string. Apollo writes the input into the $input variable through serializeVariables, sends
 * document() or the fixed id() hash, and decodes the reply into Data with adapter(). rootField()
 * describes the same selection tree as compiled fields rooted at the Mutation type.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException
import tv.twitch.gql.adapter.SetNotificationSettingsMutation_ResponseAdapter
import tv.twitch.gql.adapter.SetNotificationSettingsMutation_VariablesAdapter
import tv.twitch.gql.selections.SetNotificationSettingsMutationSelections
import tv.twitch.gql.type.SetNotificationSettingInput

data class SetNotificationSettingsMutation(
  val input: SetNotificationSettingInput,
) : Mutation<SetNotificationSettingsMutation.Data> {
  /**
   * obj() wraps the object adapter from the response adapter so the reader enters the JSON object
   * before reading the Data fields.
   */
  override fun adapter(): Adapter<Data> = SetNotificationSettingsMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", tv.twitch.gql.type.Mutation.type).selections(SetNotificationSettingsMutationSelections.root).build()

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = SetNotificationSettingsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * The dollar sign is escaped so Kotlin keeps $input as literal text instead of a string
   * template; this text must select the same fields that the response adapter reads.
   */
  override fun document(): String = "mutation SetNotificationSettingsMutation(\$input: SetNotificationSettingInput!) { setNotificationSetting(input: \$input) { settingState } }"

  override fun id(): String = "7cd58ba73979cb8b14e14efe47bef3e2ba7635e161879d5e90e751bce22344ba"

  override fun name(): String = "SetNotificationSettingsMutation"

  /**
   * setNotificationSetting is nullable, so a null payload still decodes into Data, while
   * settingState inside it is always non-null.
   */
  data class Data(
    val setNotificationSetting: SetNotificationSetting?,
  ) : Mutation.Data

  data class SetNotificationSetting(
    val settingState: String,
  )

  companion object
}

/*
 * Writes the moderation settings mutation's one variable, input, as a nested JSON object through
 * the chat settings input adapter. The key is always present because input is not wrapped in
 * Optional. Parsing variables back throws IllegalStateException, since they only go from client to
 * server.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdateChatModerationSettingsMutation
import tv.twitch.gql.type.adapter.UpdateChatSettingsInput_InputAdapter

object UpdateChatModerationSettingsMutation_VariablesAdapter : Adapter<UpdateChatModerationSettingsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateChatModerationSettingsMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateChatModerationSettingsMutation,
  ) {
    writer.name("input")
    UpdateChatSettingsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

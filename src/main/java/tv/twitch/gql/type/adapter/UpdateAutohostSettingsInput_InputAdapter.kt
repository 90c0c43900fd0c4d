/*
 * Writes an UpdateAutohostSettingsInput as GraphQL input fields, with userID the only field
 * written on every call. The four other fields are Optional, and each is emitted only when
 * Present. A caller can therefore change one setting and leave the rest out of the request.
 * Reading the type back is not supported.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.UpdateAutohostSettingsInput

object UpdateAutohostSettingsInput_InputAdapter : Adapter<UpdateAutohostSettingsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateAutohostSettingsInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateAutohostSettingsInput
  ) {
    if (value.isEnabled is Optional.Present) {
      writer.name("isEnabled")
      // NullableBooleanAdapter lets Present(null) be written as "isEnabled": null. This differs
      // from Absent, which writes no key.
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.isEnabled)
    }

    if (value.strategy is Optional.Present) {
      writer.name("strategy")
      // The strategy value is handed to AutohostSettingsStrategy_ResponseAdapter, with nullable()
      // writing null for Present(null).
      AutohostSettingsStrategy_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.strategy)
    }

    writer.name("userID")
    StringAdapter.toJson(writer, customScalarAdapters, value.userID)

    if (value.willAutohostTeam is Optional.Present) {
      writer.name("willAutohostTeam")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.willAutohostTeam)
    }

    if (value.willPrioritizeAutohost is Optional.Present) {
      writer.name("willPrioritizeAutohost")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.willPrioritizeAutohost)
    }
  }
}

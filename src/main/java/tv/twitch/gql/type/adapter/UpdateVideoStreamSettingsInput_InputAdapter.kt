/*
 * Serializes an UpdateVideoStreamSettingsInput into the fields of a JSON object the caller has
 * already opened, and fromJson throws because input types are only sent. channelID is written
 * first and always, then each of the four settings only when it is Present.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.UpdateVideoStreamSettingsInput

object UpdateVideoStreamSettingsInput_InputAdapter : Adapter<UpdateVideoStreamSettingsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateVideoStreamSettingsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateVideoStreamSettingsInput,
  ) {
    writer.name("channelID")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelID)
    if (value.delaySeconds is Optional.Present) {
      writer.name("delaySeconds")
      // NullableIntAdapter lets Present(null) write an explicit null for delaySeconds, while a
      // Present number such as 30 writes "delaySeconds": 30.
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.delaySeconds)
    }
    // Absent booleans write no key; for example, channelID "c" with only isLowLatency set to
    // Present(true) gives "channelID":"c","isLowLatency":true.
    if (value.isLowLatency is Optional.Present) {
      writer.name("isLowLatency")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.isLowLatency)
    }
    if (value.shouldArchiveVODs is Optional.Present) {
      writer.name("shouldArchiveVODs")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.shouldArchiveVODs)
    }
    if (value.shouldShowDisconnectSlate is Optional.Present) {
      writer.name("shouldShowDisconnectSlate")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.shouldShowDisconnectSlate)
    }
  }
}

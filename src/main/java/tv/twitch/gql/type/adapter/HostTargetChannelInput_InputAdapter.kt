/*
 * Serializes a HostTargetChannelInput as JSON object fields and refuses to parse one. toJson
 * writes name/value pairs only, so the caller must open and close the object.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.HostTargetChannelInput

object HostTargetChannelInput_InputAdapter : Adapter<HostTargetChannelInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HostTargetChannelInput {
    // Reading this type from a response always throws, whatever the input.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HostTargetChannelInput,
  ) {
    // Both fields are required strings and are always written in this order, channelID then
    // targetID.
    writer.name("channelID")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelID)
    writer.name("targetID")
    StringAdapter.toJson(writer, customScalarAdapters, value.targetID)
  }
}

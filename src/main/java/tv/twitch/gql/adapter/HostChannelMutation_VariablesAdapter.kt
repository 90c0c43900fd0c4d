/*
 * Writes the host-channel mutation's single input variable as a nested JSON object named input,
 * using the input type's adapter wrapped by obj(). fromJson always throws IllegalStateException,
 * so this adapter only serializes.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.HostChannelMutation
import tv.twitch.gql.type.adapter.HostTargetChannelInput_InputAdapter

object HostChannelMutation_VariablesAdapter : Adapter<HostChannelMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HostChannelMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HostChannelMutation,
  ) {
    writer.name("input")
    HostTargetChannelInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

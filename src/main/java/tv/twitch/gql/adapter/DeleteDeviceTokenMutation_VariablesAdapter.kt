/*
 * Serialises the device-token deletion variables as a single input key, whose value is an object
 * written by DeleteDeviceTokenInput_InputAdapter. The variables cannot be parsed back.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.DeleteDeviceTokenMutation
import tv.twitch.gql.type.adapter.DeleteDeviceTokenInput_InputAdapter

object DeleteDeviceTokenMutation_VariablesAdapter : Adapter<DeleteDeviceTokenMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteDeviceTokenMutation {
    // Variables are write-only, so reading them is rejected with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteDeviceTokenMutation,
  ) {
    writer.name("input")
    // obj() wraps the input adapter in beginObject and endObject, so the nested input becomes a
    // JSON object under the input key.
    DeleteDeviceTokenInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

/*
 * Writes the input variable of AddDeviceTokenMutation through AddDeviceTokenInput_InputAdapter;
 * fromJson cannot be used.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.AddDeviceTokenMutation
import tv.twitch.gql.type.adapter.AddDeviceTokenInput_InputAdapter

object AddDeviceTokenMutation_VariablesAdapter : Adapter<AddDeviceTokenMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddDeviceTokenMutation {
    // Variables are only sent, never parsed, so this always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddDeviceTokenMutation,
  ) {
    // Only the key and value are written; the enclosing object must already be open on the writer.
    writer.name("input")
    AddDeviceTokenInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

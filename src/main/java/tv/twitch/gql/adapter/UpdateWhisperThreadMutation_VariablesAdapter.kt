/*
 * Writes the variables of UpdateWhisperThreadMutation into the request JSON under a single "input"
 * key. The fields of that object are written by the input-type adapter, and reading variables back
 * is rejected.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdateWhisperThreadMutation
import tv.twitch.gql.type.adapter.UpdateWhisperThreadInput_InputAdapter

object UpdateWhisperThreadMutation_VariablesAdapter : Adapter<UpdateWhisperThreadMutation> {
  /**
   * Variables are only written. Any call here throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateWhisperThreadMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateWhisperThreadMutation,
  ) {
    writer.name("input")
    // obj() wraps the input-type adapter so that it emits the surrounding braces of the "input"
    // object around the fields it writes.
    UpdateWhisperThreadInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

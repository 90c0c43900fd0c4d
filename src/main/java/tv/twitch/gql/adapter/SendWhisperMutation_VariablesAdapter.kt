/*
 * Writes the variables of a SendWhisperMutation as a single input field, with
 * SendWhisperInput_InputAdapter producing the object. fromJson unconditionally throws
 * IllegalStateException, so this adapter serves only to send variables.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.SendWhisperMutation
import tv.twitch.gql.type.adapter.SendWhisperInput_InputAdapter

object SendWhisperMutation_VariablesAdapter : Adapter<SendWhisperMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendWhisperMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SendWhisperMutation,
  ) {
    // The enclosing JSON object is not opened here, so the caller must do that before this field
    // is written.
    writer.name("input")
    SendWhisperInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

/*
 * Writes the variables of a SendCheerMutation as one input field, delegating its object body to
 * SendCheerInput_InputAdapter. fromJson throws IllegalStateException on every call, so variables
 * only flow outward.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.SendCheerMutation
import tv.twitch.gql.type.adapter.SendCheerInput_InputAdapter

object SendCheerMutation_VariablesAdapter : Adapter<SendCheerMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendCheerMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SendCheerMutation,
  ) {
    // Only a field name and a value are written, so the enclosing JSON object must already be
    // open.
    writer.name("input")
    SendCheerInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

/*
 * Turns AndroidPollsMutation variables into request JSON; the variables can only be written, so
 * any attempt to read them back throws IllegalStateException.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.AndroidPollsMutation
import tv.twitch.gql.type.adapter.VoteInPollByChoiceIndexInput_InputAdapter

object AndroidPollsMutation_VariablesAdapter : Adapter<AndroidPollsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AndroidPollsMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AndroidPollsMutation,
  ) {
    writer.name("input")
    // obj() wraps the input adapter in begin and end object calls, so "input" holds a nested JSON
    // object; the enclosing variables object must already be open for name() to be valid.
    VoteInPollByChoiceIndexInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

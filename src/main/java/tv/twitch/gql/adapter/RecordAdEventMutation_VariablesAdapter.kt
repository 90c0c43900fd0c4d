/*
 * Writes the variables of RecordAdEventMutation as a single input field holding the
 * RecordAdEventInput object; fromJson always throws IllegalStateException because variables are
 * only written.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.RecordAdEventMutation
import tv.twitch.gql.type.adapter.RecordAdEventInput_InputAdapter

object RecordAdEventMutation_VariablesAdapter : Adapter<RecordAdEventMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecordAdEventMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RecordAdEventMutation,
  ) {
    writer.name("input")
    // obj() writes the braces; RecordAdEventInput_InputAdapter writes only the fields inside them.
    RecordAdEventInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

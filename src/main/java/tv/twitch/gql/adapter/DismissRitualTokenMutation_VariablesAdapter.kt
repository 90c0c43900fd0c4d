/*
 * Writes the single input variable of DismissRitualTokenMutation as a JSON object through
 * DismissRitualTokenInput_InputAdapter. Decoding is not supported, and fromJson always throws
 * IllegalStateException.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.DismissRitualTokenMutation
import tv.twitch.gql.type.adapter.DismissRitualTokenInput_InputAdapter

object DismissRitualTokenMutation_VariablesAdapter : Adapter<DismissRitualTokenMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DismissRitualTokenMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DismissRitualTokenMutation,
  ) {
    // The enclosing variables object must already be open, since only the name and the nested
    // input object are written here.
    writer.name("input")
    DismissRitualTokenInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

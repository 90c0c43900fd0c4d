/*
 * Serialises the variables of a SelectGlobalBadgeMutation into a single input field whose object
 * body comes from SelectGlobalBadgeInput_InputAdapter. fromJson unconditionally throws
 * IllegalStateException, so these variables are never read back.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.SelectGlobalBadgeMutation
import tv.twitch.gql.type.adapter.SelectGlobalBadgeInput_InputAdapter

object SelectGlobalBadgeMutation_VariablesAdapter : Adapter<SelectGlobalBadgeMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelectGlobalBadgeMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SelectGlobalBadgeMutation,
  ) {
    // The writer has to be positioned inside an open JSON object, since this writes just a field
    // name and its value.
    writer.name("input")
    SelectGlobalBadgeInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

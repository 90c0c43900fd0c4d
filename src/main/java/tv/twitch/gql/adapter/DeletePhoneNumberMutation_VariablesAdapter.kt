/*
 * Serialises the phone-number deletion variables as a single input key, whose value is written by
 * UpdateUserInput_InputAdapter. Parsing the variables is refused.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.DeletePhoneNumberMutation
import tv.twitch.gql.type.adapter.UpdateUserInput_InputAdapter

object DeletePhoneNumberMutation_VariablesAdapter : Adapter<DeletePhoneNumberMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeletePhoneNumberMutation {
    // Variables are output-only, so any attempt to read them throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeletePhoneNumberMutation,
  ) {
    writer.name("input")
    // The input object's braces come from obj(). Its fields are whatever
    // UpdateUserInput_InputAdapter writes for value.input.
    UpdateUserInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

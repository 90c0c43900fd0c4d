/*
 * Writes the phone-number update mutation's variables. toJson emits the single
 * updatePhoneNumberInput variable as a JSON object through its input adapter. fromJson always
 * throws IllegalStateException, because this adapter only writes variables and never reads them.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdatePhoneNumberMutation
import tv.twitch.gql.type.adapter.UpdatePhoneNumberInput_InputAdapter

object UpdatePhoneNumberMutation_VariablesAdapter : Adapter<UpdatePhoneNumberMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePhoneNumberMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdatePhoneNumberMutation,
  ) {
    // Only a key and value are written, so the caller must already have opened the enclosing
    // variables object on writer.
    writer.name("updatePhoneNumberInput")
    UpdatePhoneNumberInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.updatePhoneNumberInput)
  }
}

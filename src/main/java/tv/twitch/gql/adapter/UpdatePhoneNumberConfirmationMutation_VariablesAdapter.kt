/*
 * Writes the phone-number confirmation mutation's variables. toJson emits the single
 * updatePhoneNumberConfirmationInput variable as a JSON object through its input adapter. fromJson
 * always throws IllegalStateException, because this adapter only writes variables and never reads
 * them.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdatePhoneNumberConfirmationMutation
import tv.twitch.gql.type.adapter.UpdatePhoneNumberConfirmationInput_InputAdapter

object UpdatePhoneNumberConfirmationMutation_VariablesAdapter : Adapter<UpdatePhoneNumberConfirmationMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePhoneNumberConfirmationMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdatePhoneNumberConfirmationMutation,
  ) {
    // The key written here is the variable's name. The caller must already have opened the
    // enclosing object, since only a name and value are written.
    writer.name("updatePhoneNumberConfirmationInput")
    UpdatePhoneNumberConfirmationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.updatePhoneNumberConfirmationInput)
  }
}

/*
 * Writes the email-reusable mutation's variables. toJson emits the single input variable as a JSON
 * object through its input adapter. fromJson always throws IllegalStateException, because this
 * adapter only writes variables and never reads them.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdateEmailReusableMutation
import tv.twitch.gql.type.adapter.UpdateUserEmailReusableInput_InputAdapter

object UpdateEmailReusableMutation_VariablesAdapter : Adapter<UpdateEmailReusableMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateEmailReusableMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateEmailReusableMutation,
  ) {
    // Only a key and its value are written, so the caller must already have opened the enclosing
    // variables object on writer.
    writer.name("input")
    UpdateUserEmailReusableInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

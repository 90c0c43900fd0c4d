/*
 * Serializes the variables of ValidateVerificationCodeMutation as a single "input" entry written
 * through ValidateVerificationCodeInput_InputAdapter, and refuses to read variables back.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ValidateVerificationCodeMutation
import tv.twitch.gql.type.adapter.ValidateVerificationCodeInput_InputAdapter

object ValidateVerificationCodeMutation_VariablesAdapter : Adapter<ValidateVerificationCodeMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateVerificationCodeMutation {
    // Variables go only from model to JSON, so every call here ends in IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ValidateVerificationCodeMutation,
  ) {
    // Only a name and its value are written, so the caller must already have opened the enclosing
    // object.
    writer.name("input")
    ValidateVerificationCodeInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

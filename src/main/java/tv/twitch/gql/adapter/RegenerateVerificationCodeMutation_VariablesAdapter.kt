/*
 * Sends the regeneration mutation's variables as a single "input" object produced by
 * RegenerateVerificationCodeInput_InputAdapter. This adapter has no working read path.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.RegenerateVerificationCodeMutation
import tv.twitch.gql.type.adapter.RegenerateVerificationCodeInput_InputAdapter

object RegenerateVerificationCodeMutation_VariablesAdapter : Adapter<RegenerateVerificationCodeMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegenerateVerificationCodeMutation {
    // Reading variables is not supported, so every call throws IllegalStateException immediately.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RegenerateVerificationCodeMutation,
  ) {
    writer.name("input")
    RegenerateVerificationCodeInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

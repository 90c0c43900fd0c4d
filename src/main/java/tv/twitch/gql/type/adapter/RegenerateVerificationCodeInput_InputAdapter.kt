/*
 * Writes a RegenerateVerificationCodeInput as two required string fields, address and then key,
 * into an object the caller has opened. The type cannot be read back from JSON.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.RegenerateVerificationCodeInput

object RegenerateVerificationCodeInput_InputAdapter : Adapter<RegenerateVerificationCodeInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegenerateVerificationCodeInput {
    // Decoding throws IllegalStateException without touching the reader.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RegenerateVerificationCodeInput,
  ) {
    // Both fields use the non-null StringAdapter and are always written, since neither is wrapped
    // in Optional.
    writer.name("address")
    StringAdapter.toJson(writer, customScalarAdapters, value.address)
    writer.name("key")
    StringAdapter.toJson(writer, customScalarAdapters, value.key)
  }
}

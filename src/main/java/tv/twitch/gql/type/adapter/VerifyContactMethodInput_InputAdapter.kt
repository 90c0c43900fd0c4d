/*
 * Writes VerifyContactMethodInput as a single required opaqueID string member, and fromJson
 * throws.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.VerifyContactMethodInput

object VerifyContactMethodInput_InputAdapter : Adapter<VerifyContactMethodInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyContactMethodInput {
    // Parsing always throws, because the type is input-only.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VerifyContactMethodInput,
  ) {
    // This is written on every call into an object the caller has already opened, for example
    // "opaqueID": "x".
    writer.name("opaqueID")
    StringAdapter.toJson(writer, customScalarAdapters, value.opaqueID)
  }
}

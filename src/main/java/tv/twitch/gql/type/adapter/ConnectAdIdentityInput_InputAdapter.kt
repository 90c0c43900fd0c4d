/*
 * Serializes ConnectAdIdentityInput into GraphQL variables as name/value pairs, writing mobile
 * only when present and targetDeviceID on every call; reading is refused.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.ConnectAdIdentityInput

object ConnectAdIdentityInput_InputAdapter : Adapter<ConnectAdIdentityInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConnectAdIdentityInput {
    // Any attempt to read this type from a response fails here, because input types are only sent.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes fields only, with no beginObject/endObject, so the caller must already have opened the
   * enclosing JSON object.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ConnectAdIdentityInput,
  ) {
    // An Optional.Absent mobile is skipped entirely, so the "mobile" key is left out rather than
    // sent as null.
    if (value.mobile is Optional.Present) {
      writer.name("mobile")
      // obj() wraps the nested adapter in its own object braces, and optional() unwraps the
      // Present value.
      MobileAdIdentityInput_InputAdapter.obj().optional().toJson(writer, customScalarAdapters, value.mobile)
    }
    writer.name("targetDeviceID")
    StringAdapter.toJson(writer, customScalarAdapters, value.targetDeviceID)
  }
}

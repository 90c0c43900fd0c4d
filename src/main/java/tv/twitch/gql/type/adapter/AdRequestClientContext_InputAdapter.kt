/*
 * Serializes an AdRequestClientContext into the fields of a GraphQL input object, and only writes
 * them. toJson emits keys in alphabetical order, skips each Optional field whose value is Absent,
 * and always writes the four Boolean flags. It does not open or close the JSON object itself, so a
 * caller wraps it, as AdRequestContext_InputAdapter does with obj().
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.AdRequestClientContext

object AdRequestClientContext_InputAdapter : Adapter<AdRequestClientContext> {
  /**
   * Input objects are only sent to the server, so parsing one is treated as misuse and throws
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdRequestClientContext = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AdRequestClientContext,
  ) {
    // Absent omits the key entirely, while Present(null) still writes an explicit null through the
    // nullable adapter.
    if (value.appVersion is Optional.Present) {
      writer.name("appVersion")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.appVersion)
    }
    if (value.clientApp is Optional.Present) {
      writer.name("clientApp")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.clientApp)
    }
    writer.name("isAudioOnly")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isAudioOnly)
    writer.name("isMiniTheater")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isMiniTheater)
    writer.name("isPIP")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isPIP)
    writer.name("isUsingExternalPlayback")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isUsingExternalPlayback)
  }
}

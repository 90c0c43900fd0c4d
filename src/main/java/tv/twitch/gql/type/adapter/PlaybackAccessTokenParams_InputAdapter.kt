/*
 * Writes PlaybackAccessTokenParams as GraphQL input JSON. The required platform and playerType are
 * always written, while the optional fields are written only when Present. fromJson throws, since
 * the type is input-only. Keys come out in alphabetical order, so the required and optional writes
 * are interleaved rather than grouped.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.PlaybackAccessTokenParams

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object PlaybackAccessTokenParams_InputAdapter : Adapter<PlaybackAccessTokenParams> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlaybackAccessTokenParams = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlaybackAccessTokenParams
  ) {
    // disableHTTPS and hasAdblock use the non-null boolean adapter. Present carries true or false,
    // and Absent leaves the key out.
    if (value.disableHTTPS is Optional.Present) {
      writer.name("disableHTTPS")
      BooleanAdapter.optional().toJson(writer, customScalarAdapters, value.disableHTTPS)
    }
    if (value.hasAdblock is Optional.Present) {
      writer.name("hasAdblock")
      BooleanAdapter.optional().toJson(writer, customScalarAdapters, value.hasAdblock)
    }
    // platform is written without a check. With every optional field Absent, the output holds only
    // platform and playerType.
    writer.name("platform")
    StringAdapter.toJson(writer, customScalarAdapters, value.platform)
    if (value.playerBackend is Optional.Present) {
      writer.name("playerBackend")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.playerBackend)
    }
    writer.name("playerType")
    StringAdapter.toJson(writer, customScalarAdapters, value.playerType)
  }
}

/*
 * Serializes an AdRequestPlayerContext into GraphQL input JSON for use as the playerContext field
 * of AdRequestContext_InputAdapter, and only writes. Keys go out in alphabetical order: first
 * contentType through an enum adapter, then the required auto-play flag and the two nauth strings,
 * then three Optional strings that are emitted only when Present. It writes bare fields and relies
 * on its caller's obj() wrapper for the object braces.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.AdRequestPlayerContext
import tv.twitch.gql.type.adapter.AdRequestContentType_ResponseAdapter

object AdRequestPlayerContext_InputAdapter : Adapter<AdRequestPlayerContext> {
  /**
   * Parsing is unsupported and throws IllegalStateException, since this type only flows to the
   * server.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdRequestPlayerContext = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AdRequestPlayerContext,
  ) {
    writer.name("contentType")
    AdRequestContentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.contentType)
    writer.name("isAutoPlay")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isAutoPlay)
    writer.name("nauthSig")
    StringAdapter.toJson(writer, customScalarAdapters, value.nauthSig)
    writer.name("nauthToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.nauthToken)
    // An Absent size mode drops the key rather than sending null.
    if (value.playerSizeMode is Optional.Present) {
      writer.name("playerSizeMode")
      StringAdapter.optional().toJson(writer, customScalarAdapters,
          value.playerSizeMode)
    }
    if (value.raidID is Optional.Present) {
      writer.name("raidID")
      StringAdapter.optional().toJson(writer, customScalarAdapters,
          value.raidID)
    }
    if (value.videoSessionID is Optional.Present) {
      writer.name("videoSessionID")
      StringAdapter.optional().toJson(writer, customScalarAdapters,
          value.videoSessionID)
    }
  }
}

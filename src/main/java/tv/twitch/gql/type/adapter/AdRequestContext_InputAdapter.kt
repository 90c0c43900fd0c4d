/*
 * Serializes an AdRequestContext, the top-level ad request input, into GraphQL input JSON and
 * nests the client and player contexts inside it. Required keys (adSessionID, clientContext,
 * duration, playerContext, rollType) are always written, and each Optional one appears only when
 * its value is Present. Nested contexts go through obj(), which supplies the surrounding braces
 * that their own toJson does not write. The roll type is encoded by the enum adapter
 * AdrollType_ResponseAdapter.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.AdRequestContext
import tv.twitch.gql.type.adapter.AdRequestClientContext_InputAdapter
import tv.twitch.gql.type.adapter.AdRequestPlayerContext_InputAdapter
import tv.twitch.gql.type.adapter.AdrollType_ResponseAdapter

object AdRequestContext_InputAdapter : Adapter<AdRequestContext> {
  /**
   * Only the serializing direction is supported, so reading throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdRequestContext = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AdRequestContext,
  ) {
    // For example, with adFormat Absent and game Present, the output starts at adSessionID and
    // later includes game between duration and isVLM.
    if (value.adFormat is Optional.Present) {
      writer.name("adFormat")
      StringAdapter.optional().toJson(writer, customScalarAdapters,
          value.adFormat)
    }
    writer.name("adSessionID")
    StringAdapter.toJson(writer, customScalarAdapters, value.adSessionID)
    writer.name("clientContext")
    // Without obj() the nested fields would be written straight into this object, with no braces
    // of their own.
    AdRequestClientContext_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.clientContext)
    if (value.commercialID is Optional.Present) {
      writer.name("commercialID")
      StringAdapter.optional().toJson(writer, customScalarAdapters,
          value.commercialID)
    }
    writer.name("duration")
    IntAdapter.toJson(writer, customScalarAdapters, value.duration)
    if (value.game is Optional.Present) {
      writer.name("game")
      StringAdapter.optional().toJson(writer, customScalarAdapters,
          value.game)
    }
    if (value.isVLM is Optional.Present) {
      writer.name("isVLM")
      BooleanAdapter.optional().toJson(writer, customScalarAdapters,
          value.isVLM)
    }
    writer.name("playerContext")
    AdRequestPlayerContext_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.playerContext)
    writer.name("rollType")
    AdrollType_ResponseAdapter.toJson(writer, customScalarAdapters, value.rollType)
    if (value.twitchCorrelator is Optional.Present) {
      writer.name("twitchCorrelator")
      StringAdapter.optional().toJson(writer, customScalarAdapters,
          value.twitchCorrelator)
    }
  }
}

/*
 * Writes a RedeemRitualTokenInput inside an object the caller has opened, in this order:
 * channelID, an optional messageText, then type. Decoding this type is refused.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.RedeemRitualTokenInput

object RedeemRitualTokenInput_InputAdapter : Adapter<RedeemRitualTokenInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemRitualTokenInput {
    // Decoding always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RedeemRitualTokenInput,
  ) {
    writer.name("channelID")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelID)
    // The key is written only for Optional.Present. Absent leaves messageText out entirely, while
    // Present(null) writes an explicit JSON null through NullableStringAdapter.
    if (value.messageText is Optional.Present) {
      writer.name("messageText")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.messageText)
    }
    writer.name("type")
    // The type field is encoded by RitualTokenType_ResponseAdapter, the same adapter that
    // RequestRitualTokenInput uses.
    RitualTokenType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}

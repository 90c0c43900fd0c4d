/*
 * Turns GuestStarSessionOptions into GraphQL input JSON with four optional, nullable string
 * fields, each written only when Present. Deserializing throws, since this type is only sent.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.GuestStarSessionOptions

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object GuestStarSessionOptions_InputAdapter : Adapter<GuestStarSessionOptions> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuestStarSessionOptions = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GuestStarSessionOptions
  ) {
    // Absent omits channelID entirely, while Present(null) writes "channelID": null. This lets a
    // caller send an explicit null rather than leave the field out. The same rule holds for
    // sessionID, channelLogin and viewOnlyToken below.
    if (value.channelID is Optional.Present) {
      writer.name("channelID")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.channelID)
    }
    if (value.channelLogin is Optional.Present) {
      writer.name("channelLogin")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.channelLogin)
    }
    if (value.sessionID is Optional.Present) {
      writer.name("sessionID")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.sessionID)
    }
    if (value.viewOnlyToken is Optional.Present) {
      writer.name("viewOnlyToken")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.viewOnlyToken)
    }
  }
}

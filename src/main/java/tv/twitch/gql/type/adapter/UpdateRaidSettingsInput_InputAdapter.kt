/*
 * Writes UpdateRaidSettingsInput with incomingRaidsPolicy only when set and userID always. The
 * policy enum is encoded by IncomingRaidsPolicy_ResponseAdapter, and reading the type throws.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.UpdateRaidSettingsInput

object UpdateRaidSettingsInput_InputAdapter : Adapter<UpdateRaidSettingsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateRaidSettingsInput {
    // This always throws, because the adapter serializes only.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateRaidSettingsInput,
  ) {
    // Absent omits the key, Present(null) writes null because of nullable(), and a present policy
    // is handed to the enum adapter.
    if (value.incomingRaidsPolicy is Optional.Present) {
      writer.name("incomingRaidsPolicy")
      IncomingRaidsPolicy_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.incomingRaidsPolicy)
    }
    // userID is written on every call, after the optional key.
    writer.name("userID")
    StringAdapter.toJson(writer, customScalarAdapters, value.userID)
  }
}

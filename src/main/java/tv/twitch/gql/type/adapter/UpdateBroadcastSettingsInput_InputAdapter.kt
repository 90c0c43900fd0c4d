/*
 * Writes an UpdateBroadcastSettingsInput into an input object the caller has already opened, and
 * throws if asked to read one. userID is written on every call. The other four fields are written
 * only when their Optional is Present, each through a nullable adapter so that an explicit null
 * can be sent.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.UpdateBroadcastSettingsInput

object UpdateBroadcastSettingsInput_InputAdapter : Adapter<UpdateBroadcastSettingsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateBroadcastSettingsInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateBroadcastSettingsInput
  ) {
    if (value.broadcasterLanguage is Optional.Present) {
      writer.name("broadcasterLanguage")
      // Absent leaves out the key, Present(null) writes "broadcasterLanguage": null, and
      // Present("en") writes "broadcasterLanguage": "en".
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.broadcasterLanguage)
    }

    if (value.game is Optional.Present) {
      writer.name("game")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.game)
    }

    if (value.isMature is Optional.Present) {
      writer.name("isMature")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.isMature)
    }

    if (value.status is Optional.Present) {
      writer.name("status")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.status)
    }

    writer.name("userID")
    // userID is plain rather than Optional, so it is written even when every other field is
    // Absent. That case gives an object with this single key.
    StringAdapter.toJson(writer, customScalarAdapters, value.userID)
  }
}

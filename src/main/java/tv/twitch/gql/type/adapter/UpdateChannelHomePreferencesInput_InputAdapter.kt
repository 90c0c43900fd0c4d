/*
 * Writes an UpdateChannelHomePreferencesInput as GraphQL input fields and throws if asked to parse
 * one. channelID is written on every call. Each other field goes out only when its Optional is
 * Present, so an update can touch just the preferences it names. The optional fields are two lists
 * of category IDs, two values delegated to other adapters and a boolean. Each is wrapped in
 * nullable() or a nullable adapter, so Present(null) writes an explicit null.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.UpdateChannelHomePreferencesInput

object UpdateChannelHomePreferencesInput_InputAdapter :
    Adapter<UpdateChannelHomePreferencesInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateChannelHomePreferencesInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateChannelHomePreferencesInput
  ) {
    if (value.categoryIDsToHide is Optional.Present) {
      writer.name("categoryIDsToHide")
      // list() writes the IDs as a JSON array, so Present(listOf("1", "2")) gives
      // "categoryIDsToHide": ["1","2"], while Present(null) gives null.
      StringAdapter.list().nullable().optional().toJson(writer, customScalarAdapters, value.categoryIDsToHide)
    }

    if (value.categoryIDsToUnhide is Optional.Present) {
      writer.name("categoryIDsToUnhide")
      StringAdapter.list().nullable().optional().toJson(writer, customScalarAdapters, value.categoryIDsToUnhide)
    }

    writer.name("channelID")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelID)

    if (value.heroPreset is Optional.Present) {
      writer.name("heroPreset")
      // HeroPreset_ResponseAdapter writes the preset value, and nullable() covers Present(null).
      HeroPreset_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.heroPreset)
    }

    if (value.isStreamScheduleSyncDisabled is Optional.Present) {
      writer.name("isStreamScheduleSyncDisabled")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.isStreamScheduleSyncDisabled)
    }

    if (value.streamerShelfType is Optional.Present) {
      writer.name("streamerShelfType")
      StreamerShelfType_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.streamerShelfType)
    }
  }
}

/*
 * Writes a SetChannelNotificationSettingInput as four required string fields: "category",
 * "channelID", "platform" and "settingState". These are the same fields as
 * SetNotificationSettingInput_InputAdapter, plus the channel key. fromJson throws, because the
 * type is never read back.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.SetChannelNotificationSettingInput

object SetChannelNotificationSettingInput_InputAdapter : Adapter<SetChannelNotificationSettingInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetChannelNotificationSettingInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetChannelNotificationSettingInput,
  ) {
    // Each value is written as free text through StringAdapter. Nothing here restricts which
    // category, platform or state strings are accepted.
    writer.name("category")
    StringAdapter.toJson(writer, customScalarAdapters, value.category)
    writer.name("channelID")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelID)
    writer.name("platform")
    StringAdapter.toJson(writer, customScalarAdapters, value.platform)
    writer.name("settingState")
    StringAdapter.toJson(writer, customScalarAdapters, value.settingState)
  }
}

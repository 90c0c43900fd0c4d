/*
 * Reads and writes UpdateBroadcastSettingsErrorCode as a JSON string. fromJson takes the next
 * string token and resolves it with safeValueOf, and toJson emits the constant's rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.UpdateBroadcastSettingsErrorCode

object UpdateBroadcastSettingsErrorCode_ResponseAdapter : Adapter<UpdateBroadcastSettingsErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBroadcastSettingsErrorCode {
    val rawValue = reader.nextString()!!
    return UpdateBroadcastSettingsErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateBroadcastSettingsErrorCode,
  ) {
    // This writes a bare value, so the writer must sit where a value is expected, such as after
    // name() or inside an array.
    writer.value(value.rawValue)
  }
}

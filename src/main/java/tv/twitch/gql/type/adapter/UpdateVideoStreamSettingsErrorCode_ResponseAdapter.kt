/*
 * Converts UpdateVideoStreamSettingsErrorCode to and from its string form. safeValueOf builds the
 * enum from the string that is read, and rawValue supplies the string that is written.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.UpdateVideoStreamSettingsErrorCode

object UpdateVideoStreamSettingsErrorCode_ResponseAdapter : Adapter<UpdateVideoStreamSettingsErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateVideoStreamSettingsErrorCode {
    // The !! throws NullPointerException if the value read is null.
    val rawValue = reader.nextString()!!
    return UpdateVideoStreamSettingsErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateVideoStreamSettingsErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}

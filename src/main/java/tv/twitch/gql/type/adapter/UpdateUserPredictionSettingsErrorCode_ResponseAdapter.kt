/*
 * Reads UpdateUserPredictionSettingsErrorCode from a JSON string and writes it back as one. The
 * lookup from string to enum is delegated to safeValueOf.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.UpdateUserPredictionSettingsErrorCode

object UpdateUserPredictionSettingsErrorCode_ResponseAdapter : Adapter<UpdateUserPredictionSettingsErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserPredictionSettingsErrorCode {
    // If the reader yields null, the !! throws before any lookup happens.
    val rawValue = reader.nextString()!!
    return UpdateUserPredictionSettingsErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateUserPredictionSettingsErrorCode,
  ) {
    // rawValue is written as a plain string.
    writer.value(value.rawValue)
  }
}

/*
 * Turns a JSON string into a MakePredictionErrorCode with safeValueOf, and writes a
 * MakePredictionErrorCode back as its rawValue string.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.MakePredictionErrorCode

object MakePredictionErrorCode_ResponseAdapter : Adapter<MakePredictionErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MakePredictionErrorCode {
    // The !! throws a NullPointerException when the reader returns null, so this method never
    // returns null.
    val rawValue = reader.nextString()!!
    return MakePredictionErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MakePredictionErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}

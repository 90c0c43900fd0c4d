/*
 * Reads and writes PredictionResult as a JSON string, using safeValueOf when decoding and rawValue
 * when encoding.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.PredictionResult

object PredictionResult_ResponseAdapter : Adapter<PredictionResult> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PredictionResult {
    // Only a string token is accepted, and a null value fails at !! with NullPointerException.
    val rawValue = reader.nextString()!!
    return PredictionResult.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PredictionResult,
  ) {
    writer.value(value.rawValue)
  }
}

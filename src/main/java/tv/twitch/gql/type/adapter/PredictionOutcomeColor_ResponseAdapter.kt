/*
 * Turns PredictionOutcomeColor into its JSON string form and back. Decoding reads one string
 * token, and encoding writes the enum's rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.PredictionOutcomeColor

object PredictionOutcomeColor_ResponseAdapter : Adapter<PredictionOutcomeColor> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PredictionOutcomeColor {
    // Because of the !!, a JSON null fails with NullPointerException rather than producing an
    // enum.
    val rawValue = reader.nextString()!!
    return PredictionOutcomeColor.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PredictionOutcomeColor,
  ) {
    writer.value(value.rawValue)
  }
}

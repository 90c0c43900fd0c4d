/*
 * Converts HypeTrainEndReason to and from one JSON string. Reading goes through safeValueOf, and
 * writing emits the enum's rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.HypeTrainEndReason

object HypeTrainEndReason_ResponseAdapter : Adapter<HypeTrainEndReason> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HypeTrainEndReason {
    // If the reader yields null, the !! throws a NullPointerException.
    val rawValue = reader.nextString()!!
    return HypeTrainEndReason.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HypeTrainEndReason,
  ) {
    // Only rawValue is written, so the output is a bare JSON string.
    writer.value(value.rawValue)
  }
}

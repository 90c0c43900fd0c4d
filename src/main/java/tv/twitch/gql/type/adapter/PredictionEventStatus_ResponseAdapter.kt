/*
 * Encodes PredictionEventStatus values as their raw JSON strings and decodes response strings back
 * into the enum through safeValueOf.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.PredictionEventStatus

object PredictionEventStatus_ResponseAdapter : Adapter<PredictionEventStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PredictionEventStatus {
    // A null from nextString triggers NullPointerException via !!, so this adapter suits only
    // non-null positions.
    val rawValue = reader.nextString()!!
    return PredictionEventStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PredictionEventStatus,
  ) {
    writer.value(value.rawValue)
  }
}

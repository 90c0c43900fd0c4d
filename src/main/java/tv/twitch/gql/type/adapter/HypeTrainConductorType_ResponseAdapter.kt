/*
 * Turns a JSON string into a HypeTrainConductorType with safeValueOf, and writes a
 * HypeTrainConductorType back as its rawValue string.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.HypeTrainConductorType

object HypeTrainConductorType_ResponseAdapter : Adapter<HypeTrainConductorType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HypeTrainConductorType {
    // The !! turns a null from the reader into a NullPointerException before safeValueOf runs.
    val rawValue = reader.nextString()!!
    return HypeTrainConductorType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HypeTrainConductorType,
  ) {
    writer.value(value.rawValue)
  }
}

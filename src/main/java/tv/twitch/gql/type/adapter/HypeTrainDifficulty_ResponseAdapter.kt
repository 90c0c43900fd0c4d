/*
 * Maps HypeTrainDifficulty to and from a single JSON string. The string is resolved with
 * safeValueOf on input, and rawValue is written on output.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.HypeTrainDifficulty

object HypeTrainDifficulty_ResponseAdapter : Adapter<HypeTrainDifficulty> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HypeTrainDifficulty {
    // A null token fails at the !! with a NullPointerException rather than reaching the lookup.
    val rawValue = reader.nextString()!!
    return HypeTrainDifficulty.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HypeTrainDifficulty,
  ) {
    writer.value(value.rawValue)
  }
}

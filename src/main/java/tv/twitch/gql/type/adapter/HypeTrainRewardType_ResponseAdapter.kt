/*
 * Converts HypeTrainRewardType between its JSON string and the enum. The string is resolved with
 * safeValueOf, and rawValue is written back.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.HypeTrainRewardType

object HypeTrainRewardType_ResponseAdapter : Adapter<HypeTrainRewardType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HypeTrainRewardType {
    // The !! throws a NullPointerException when the reader returns null.
    val rawValue = reader.nextString()!!
    return HypeTrainRewardType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HypeTrainRewardType,
  ) {
    writer.value(value.rawValue)
  }
}

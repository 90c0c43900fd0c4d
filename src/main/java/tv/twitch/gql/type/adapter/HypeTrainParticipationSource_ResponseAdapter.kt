/*
 * Maps HypeTrainParticipationSource to and from a bare JSON string. fromJson resolves the text
 * with safeValueOf, and toJson writes rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.HypeTrainParticipationSource

object HypeTrainParticipationSource_ResponseAdapter : Adapter<HypeTrainParticipationSource> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HypeTrainParticipationSource {
    // A null string throws a NullPointerException at the !!, so only non-null text reaches
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return HypeTrainParticipationSource.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HypeTrainParticipationSource,
  ) {
    writer.value(value.rawValue)
  }
}

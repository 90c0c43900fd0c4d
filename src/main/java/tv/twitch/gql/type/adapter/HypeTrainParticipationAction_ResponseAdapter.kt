/*
 * Reads a HypeTrainParticipationAction from a JSON string with safeValueOf, and writes one back as
 * its rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.HypeTrainParticipationAction

object HypeTrainParticipationAction_ResponseAdapter : Adapter<HypeTrainParticipationAction> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HypeTrainParticipationAction {
    // The !! makes a null from the reader throw a NullPointerException before any lookup, so null
    // is never returned.
    val rawValue = reader.nextString()!!
    return HypeTrainParticipationAction.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HypeTrainParticipationAction,
  ) {
    writer.value(value.rawValue)
  }
}

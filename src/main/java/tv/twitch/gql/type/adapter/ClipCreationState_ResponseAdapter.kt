/*
 * Encodes ClipCreationState as its rawValue JSON string and decodes it by passing the read string
 * to safeValueOf.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.ClipCreationState

object ClipCreationState_ResponseAdapter : Adapter<ClipCreationState> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClipCreationState {
    // A null state in the JSON makes the !! throw NullPointerException.
    val rawValue = reader.nextString()!!
    return ClipCreationState.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ClipCreationState,
  ) {
    writer.value(value.rawValue)
  }
}

/*
 * Handles StreamerShelfType as a JSON string. Reading consumes one string and maps it through
 * safeValueOf, and writing emits rawValue as a bare JSON value.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.StreamerShelfType

object StreamerShelfType_ResponseAdapter : Adapter<StreamerShelfType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamerShelfType {
    // The !! throws NullPointerException when nextString returns null.
    val rawValue = reader.nextString()!!
    return StreamerShelfType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StreamerShelfType,
  ) {
    writer.value(value.rawValue)
  }
}

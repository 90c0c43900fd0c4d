/*
 * Maps VerticalShelfType between its JSON string and the enum, reading through safeValueOf and
 * writing rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.VerticalShelfType

object VerticalShelfType_ResponseAdapter : Adapter<VerticalShelfType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerticalShelfType {
    // The !! throws NullPointerException on a JSON null.
    val rawValue = reader.nextString()!!
    return VerticalShelfType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VerticalShelfType,
  ) {
    writer.value(value.rawValue)
  }
}

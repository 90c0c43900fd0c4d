/*
 * Converts LinkType between its JSON string form and the enum. Reading goes through safeValueOf,
 * and writing emits rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.LinkType

object LinkType_ResponseAdapter : Adapter<LinkType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinkType {
    // A null string throws a NullPointerException at the !! before any lookup.
    val rawValue = reader.nextString()!!
    return LinkType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LinkType,
  ) {
    writer.value(value.rawValue)
  }
}

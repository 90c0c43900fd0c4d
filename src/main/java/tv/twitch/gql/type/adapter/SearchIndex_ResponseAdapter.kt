/*
 * Maps SearchIndex to and from a JSON string. fromJson resolves one string token through
 * safeValueOf, and toJson writes rawValue. SearchForTarget_InputAdapter calls toJson to write its
 * "index" field.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.SearchIndex

object SearchIndex_ResponseAdapter : Adapter<SearchIndex> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchIndex {
    // The !! throws on a null token before safeValueOf runs.
    val rawValue = reader.nextString()!!
    return SearchIndex.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchIndex,
  ) {
    writer.value(value.rawValue)
  }
}

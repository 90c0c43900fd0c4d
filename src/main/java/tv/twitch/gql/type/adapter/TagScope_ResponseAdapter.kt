/*
 * Handles TagScope as a JSON string enum. fromJson consumes the next string and maps it with
 * safeValueOf, and toJson writes rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.TagScope

object TagScope_ResponseAdapter : Adapter<TagScope> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagScope {
    // If the reader returns null, !! throws NullPointerException.
    val rawValue = reader.nextString()!!
    return TagScope.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TagScope,
  ) {
    writer.value(value.rawValue)
  }
}

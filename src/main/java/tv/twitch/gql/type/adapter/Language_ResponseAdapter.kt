/*
 * Converts Language to and from a single JSON string. fromJson resolves the string with
 * safeValueOf, and toJson writes rawValue.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.Language

object Language_ResponseAdapter : Adapter<Language> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Language {
    // If the reader yields null, the !! throws a NullPointerException.
    val rawValue = reader.nextString()!!
    return Language.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Language,
  ) {
    writer.value(value.rawValue)
  }
}

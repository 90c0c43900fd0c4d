/*
 * Maps ReportContentNetzDGContentDirectedTo to and from its JSON string.
 * ReportContentNetzDGInput_InputAdapter uses its toJson for the contentDirectedTo field.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.ReportContentNetzDGContentDirectedTo

object ReportContentNetzDGContentDirectedTo_ResponseAdapter : Adapter<ReportContentNetzDGContentDirectedTo> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportContentNetzDGContentDirectedTo {
    // A null token throws NullPointerException at !!, and other strings are resolved by
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return ReportContentNetzDGContentDirectedTo.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReportContentNetzDGContentDirectedTo,
  ) {
    // Writes the raw string with no field name, because the calling input adapter writes the name
    // first.
    writer.value(value.rawValue)
  }
}

/*
 * Writes the variables of the tablet home-row recommendations query as JSON name/value pairs. Only
 * the page-size value is optional; the other three are always written. Property names and JSON
 * keys differ: id is written as "first", uuid as "recRequestID", location as "recLocation" and
 * context as "recContext". Renaming either side must keep this mapping.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.TabletHomeRowChannelRecsQuery
import tv.twitch.gql.type.adapter.RecommendationsContext_InputAdapter

object TabletHomeRowChannelRecsQuery_VariablesAdapter : Adapter<TabletHomeRowChannelRecsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TabletHomeRowChannelRecsQuery {
    // Variables are write-only, so decoding them always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TabletHomeRowChannelRecsQuery,
  ) {
    // When id is absent, "first" is left out entirely. NullableIntAdapter lets a present value
    // that holds null be written as JSON null.
    if (value.id is Optional.Present) {
      writer.name("first")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.id)
    }
    writer.name("recRequestID")
    StringAdapter.toJson(writer, customScalarAdapters, value.uuid)
    writer.name("recLocation")
    StringAdapter.toJson(writer, customScalarAdapters, value.location)
    writer.name("recContext")
    // obj() nests the context input object under "recContext".
    RecommendationsContext_InputAdapter.obj().toJson(writer, customScalarAdapters, value.context)
  }
}

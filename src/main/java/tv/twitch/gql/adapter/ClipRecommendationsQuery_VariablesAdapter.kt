/*
 * Writes the variables of the clip-recommendations query as a single "input" field holding the
 * query's string. fromJson always throws, because variables are only sent and never read back.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.ClipRecommendationsQuery

object ClipRecommendationsQuery_VariablesAdapter : Adapter<ClipRecommendationsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClipRecommendationsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ClipRecommendationsQuery,
  ) {
    writer.name("input")
    StringAdapter.toJson(writer, customScalarAdapters, value.input)
  }
}

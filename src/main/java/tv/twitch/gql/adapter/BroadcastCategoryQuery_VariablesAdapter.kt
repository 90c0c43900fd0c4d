/*
 * Writes the two variables of BroadcastCategoryQuery, the tag string and the integer limit, into
 * the variables JSON object in that fixed order. The adapter cannot read variables and throws if
 * asked to.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.BroadcastCategoryQuery

object BroadcastCategoryQuery_VariablesAdapter : Adapter<BroadcastCategoryQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BroadcastCategoryQuery {
    // Variables only flow outward, so fromJson always fails with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BroadcastCategoryQuery,
  ) {
    writer.name("tag")
    StringAdapter.toJson(writer, customScalarAdapters, value.tag)
    // limit goes through IntAdapter with no range check, so any Int is written as given, including
    // zero or a negative value.
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)
  }
}

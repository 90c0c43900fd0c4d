/*
 * Writes the single raiderLogin variable of the debug raider query as a JSON string field.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.DebugRaiderQuery

object DebugRaiderQuery_VariablesAdapter : Adapter<DebugRaiderQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DebugRaiderQuery {
    // Always throws, because variables are only serialized outward and never parsed.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DebugRaiderQuery,
  ) {
    writer.name("raiderLogin")
    StringAdapter.toJson(writer, customScalarAdapters, value.raiderLogin)
  }
}

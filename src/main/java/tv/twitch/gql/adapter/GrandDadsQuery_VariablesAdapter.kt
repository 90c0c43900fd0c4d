/*
 * Writes the GrandDadsQuery variables as JSON and cannot read them, because fromJson always throws
 * IllegalStateException. toJson puts value.context under the name context, and obj() around
 * AdRequestContext_InputAdapter writes it as its own nested object. The enclosing object is left
 * to the caller.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.GrandDadsQuery
import tv.twitch.gql.type.adapter.AdRequestContext_InputAdapter

object GrandDadsQuery_VariablesAdapter : Adapter<GrandDadsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrandDadsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GrandDadsQuery,
  ) {
    writer.name("context")
    AdRequestContext_InputAdapter.obj().toJson(writer, customScalarAdapters, value.context)
  }
}

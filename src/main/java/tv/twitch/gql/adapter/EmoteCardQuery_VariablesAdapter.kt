/*
 * Serializes the variables of an EmoteCardQuery by writing one field, emoteId under the JSON name
 * emoteID, into a JSON object the caller has already opened and will close.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.EmoteCardQuery

object EmoteCardQuery_VariablesAdapter : Adapter<EmoteCardQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmoteCardQuery {
    // Variables are only ever written into a request, so any attempt to read them back with this
    // adapter throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EmoteCardQuery,
  ) {
    writer.name("emoteID")
    StringAdapter.toJson(writer, customScalarAdapters, value.emoteId)
  }
}

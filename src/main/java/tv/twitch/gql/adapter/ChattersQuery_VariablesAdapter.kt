/*
 * Serializes the variables of a ChattersQuery as one required channelName string; toJson writes
 * only the name and value, so the enclosing JSON object is opened by the caller.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.ChattersQuery

object ChattersQuery_VariablesAdapter : Adapter<ChattersQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChattersQuery {
    // Reading variables back is not supported and always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChattersQuery,
  ) {
    writer.name("channelName")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelName)
  }
}

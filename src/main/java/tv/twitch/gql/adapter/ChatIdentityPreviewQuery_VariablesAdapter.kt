/*
 * Writes the single required channelID variable of ChatIdentityPreviewQuery as a JSON string
 * field. Reading variables back is not supported.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.ChatIdentityPreviewQuery

object ChatIdentityPreviewQuery_VariablesAdapter : Adapter<ChatIdentityPreviewQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatIdentityPreviewQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChatIdentityPreviewQuery,
  ) {
    // The key is spelled channelID with a capital ID, and this exact spelling is what appears in
    // the request JSON.
    writer.name("channelID")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelID)
  }
}

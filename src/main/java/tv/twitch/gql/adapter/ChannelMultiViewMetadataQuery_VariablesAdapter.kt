/*
 * Writes ChannelMultiViewMetadataQuery's single required channelId variable as a string into the
 * request's variables object. Decoding is refused with IllegalStateException, because this adapter
 * only supports the outgoing direction.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.ChannelMultiViewMetadataQuery

object ChannelMultiViewMetadataQuery_VariablesAdapter : Adapter<ChannelMultiViewMetadataQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelMultiViewMetadataQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChannelMultiViewMetadataQuery,
  ) {
    writer.name("channelId")
    StringAdapter.toJson(writer, customScalarAdapters, value.channelId)
  }
}

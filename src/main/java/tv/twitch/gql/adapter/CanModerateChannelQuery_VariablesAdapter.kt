/*
 * Writes the optional channelId variable of CanModerateChannelQuery. The key appears in the
 * variables object only when the value is Optional.Present; otherwise the object stays empty.
 * Reading variables back is not supported.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.CanModerateChannelQuery

object CanModerateChannelQuery_VariablesAdapter : Adapter<CanModerateChannelQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CanModerateChannelQuery {
    // Variables are write-only here, so any call to fromJson throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CanModerateChannelQuery,
  ) {
    // When the value is absent, the key is left out entirely rather than written. The name and
    // value are written together, so the object never holds a key without a value.
    if (value.channelId is Optional.Present) {
      writer.name("channelId")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.channelId)
    }
  }
}

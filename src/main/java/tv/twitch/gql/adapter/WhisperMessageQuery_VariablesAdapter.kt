/*
 * Serializes the three optional variables of WhisperMessageQuery into the JSON variables object
 * sent with the request, and rejects any attempt to read variables back from JSON.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.WhisperMessageQuery

object WhisperMessageQuery_VariablesAdapter : Adapter<WhisperMessageQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WhisperMessageQuery {
    // Variables only flow outward, so any read fails with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WhisperMessageQuery,
  ) {
    // Only Optional.Present values produce a key. Absent leaves the field out entirely, while
    // Present(null) writes an explicit null. The same rule holds for cursor and numMessages, which
    // are written in that order.
    if (value.thread is Optional.Present) {
      writer.name("thread")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.thread)
    }
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.cursor)
    }
    if (value.numMessages is Optional.Present) {
      writer.name("numMessages")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.numMessages)
    }
  }
}

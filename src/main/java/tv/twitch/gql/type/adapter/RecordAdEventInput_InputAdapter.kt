/*
 * Writes a RecordAdEventInput as three string fields in a fixed order: eventName, eventPayload and
 * then radToken. They go inside an object the caller has opened, and reading this type from JSON
 * is refused.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.RecordAdEventInput

object RecordAdEventInput_InputAdapter : Adapter<RecordAdEventInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecordAdEventInput {
    // Decoding always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RecordAdEventInput,
  ) {
    writer.name("eventName")
    StringAdapter.toJson(writer, customScalarAdapters, value.eventName)
    writer.name("eventPayload")
    // Like the other fields, eventPayload goes through StringAdapter, so it is emitted as a single
    // JSON string and not as nested JSON.
    StringAdapter.toJson(writer, customScalarAdapters, value.eventPayload)
    writer.name("radToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.radToken)
  }
}

/*
 * Serializes a ClipSegmentInput as request JSON: durationSeconds and offsetSeconds are always
 * written as doubles, and speed follows only when it is set.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.ClipSegmentInput

object ClipSegmentInput_InputAdapter : Adapter<ClipSegmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClipSegmentInput {
    // Always throws, since the segment is only written, never decoded.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ClipSegmentInput,
  ) {
    writer.name("durationSeconds")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.durationSeconds)
    writer.name("offsetSeconds")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.offsetSeconds)
    // Absent speed is omitted; for example durationSeconds 30.0, offsetSeconds 12.5 and Absent
    // speed give just those two pairs, while Present(null) writes speed as an explicit null.
    if (value.speed is Optional.Present) {
      writer.name("speed")
      NullableDoubleAdapter.optional().toJson(writer, customScalarAdapters, value.speed)
    }
  }
}

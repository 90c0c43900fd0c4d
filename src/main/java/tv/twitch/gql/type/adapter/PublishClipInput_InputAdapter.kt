/*
 * Writes a PublishClipInput as GraphQL input JSON, emitting slug and the segment list every time
 * and previewOffsetSeconds and title only when their Optional is Present. As with the other input
 * adapters, the caller supplies the enclosing object, and fromJson always throws.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.PublishClipInput

public object PublishClipInput_InputAdapter : Adapter<PublishClipInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublishClipInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PublishClipInput,
  ) {
    // Present(null) writes "previewOffsetSeconds": null, which NullableDoubleAdapter allows.
    // Absent omits the key instead, so the two cases reach the server differently.
    if (value.previewOffsetSeconds is Optional.Present) {
      writer.name("previewOffsetSeconds")
      NullableDoubleAdapter.optional().toJson(writer, customScalarAdapters,
          value.previewOffsetSeconds)
    }
    writer.name("segments")
    // Each segment is written as a nested object inside a JSON array, in list order.
    ClipSegmentInput_InputAdapter.obj().list().toJson(writer,
        customScalarAdapters, value.segments)
    writer.name("slug")
    StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    // The same Absent versus Present(null) distinction applies here, for a nullable string.
    if (value.title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.title)
    }
  }
}

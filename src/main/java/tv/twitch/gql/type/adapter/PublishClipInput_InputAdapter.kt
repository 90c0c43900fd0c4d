package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.PublishClipInput

/**
 * Write-only adapter for PublishClipInput. Reading one throws, as with the other input adapters.
 */
public object PublishClipInput_InputAdapter : Adapter<PublishClipInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublishClipInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PublishClipInput,
  ) {
    // Only a Present value is written, so Absent omits previewOffsetSeconds while Present(null)
    // sends null.
    if (value.previewOffsetSeconds is Optional.Present) {
      writer.name("previewOffsetSeconds")
      Adapters._optional(Adapters.NullableDoubleAdapter).toJson(writer, customScalarAdapters,
          value.previewOffsetSeconds)
    }
    // segments and slug are required and always written; an empty segments list still goes out as
    // [].
    writer.name("segments")
    Adapters._list(Adapters._obj(ClipSegmentInput_InputAdapter)).toJson(writer,
        customScalarAdapters, value.segments)
    writer.name("slug")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    if (value.title is Optional.Present) {
      writer.name("title")
      Adapters._optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.title)
    }
  }
}

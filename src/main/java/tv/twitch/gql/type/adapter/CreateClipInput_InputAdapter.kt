/*
 * Writes a CreateClipInput as GraphQL request JSON, mixing required fields that are always written
 * with optional ones that appear only when Present; reading is unsupported and throws.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.CreateClipInput

object CreateClipInput_InputAdapter : Adapter<CreateClipInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateClipInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateClipInput
  ) {
    // broadcastID and videoID are optional but not nullable: the Optional holds a non-null String,
    // so they can be left out but never sent as JSON null.
    if (value.broadcastID is Optional.Present) {
      writer.name("broadcastID")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.broadcastID)
    }
    // Required fields are written unconditionally, with no Present check, so these keys are in
    // every request.
    writer.name("broadcasterID")
    StringAdapter.toJson(writer, customScalarAdapters, value.broadcasterID)
    writer.name("offsetSeconds")
    // offsetSeconds goes out as a JSON number through DoubleAdapter and can never be omitted or
    // null.
    DoubleAdapter.toJson(writer, customScalarAdapters, value.offsetSeconds)
    if (value.videoID is Optional.Present) {
      writer.name("videoID")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.videoID)
    }
  }
}

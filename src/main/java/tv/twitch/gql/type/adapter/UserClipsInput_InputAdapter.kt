/*
 * Writes a UserClipsInput as the fields of a GraphQL input object; it is output-only, and fromJson
 * throws if it is ever asked to read one. All eight fields are optional and each is emitted only
 * when Present, so an input with every field Absent writes no fields at all. Scalars and nested
 * types are handed to other adapters, with Time values encoded by whatever adapter the caller
 * registered in customScalarAdapters.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.UserClipsInput

public object UserClipsInput_InputAdapter : Adapter<UserClipsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserClipsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserClipsInput
  ) {
    // A Present value of null is still written, as a JSON null under the key, because
    // NullableStringAdapter accepts null; only Absent leaves the key out.
    if (value.broadcasterID is Optional.Present) {
      writer.name("broadcasterID")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.broadcasterID)
    }

    if (value.curatorID is Optional.Present) {
      writer.name("curatorID")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.curatorID)
    }

    if (value.endAt is Optional.Present) {
      writer.name("endAt")
      // The Time adapter is looked up from customScalarAdapters on each call, then wrapped
      // nullable and optional so that a Present null is written as null.
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().optional()
        .toJson(writer, customScalarAdapters, value.endAt)
    }

    if (value.filter is Optional.Present) {
      writer.name("filter")
      // ClipsFilter_ResponseAdapter gets the same nullable and optional wrapping as the scalars,
      // as do the period and sort adapters below.
      ClipsFilter_ResponseAdapter.nullable().optional()
        .toJson(writer, customScalarAdapters, value.filter)
    }

    if (value.gameName is Optional.Present) {
      writer.name("gameName")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.gameName)
    }

    if (value.period is Optional.Present) {
      writer.name("period")
      ClipsPeriod_ResponseAdapter.nullable().optional()
        .toJson(writer, customScalarAdapters, value.period)
    }

    if (value.sort is Optional.Present) {
      writer.name("sort")
      ClipsSort_ResponseAdapter.nullable().optional()
        .toJson(writer, customScalarAdapters, value.sort)
    }

    if (value.startAt is Optional.Present) {
      writer.name("startAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().optional()
        .toJson(writer, customScalarAdapters, value.startAt)
    }
  }
}

/*
 * Turns a VideoConnectionOptionsInput into the fields of a GraphQL input object, writing each of
 * its seven fields only when its Optional is Present. Lists, nullable booleans and ints, and two
 * Time scalars are each handed to a wrapped adapter, and the Time one comes from the
 * customScalarAdapters the caller supplies. fromJson throws because the type is only sent, and
 * toJson expects the caller to have begun the surrounding object.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.VideoConnectionOptionsInput

public object VideoConnectionOptionsInput_InputAdapter : Adapter<VideoConnectionOptionsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoConnectionOptionsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VideoConnectionOptionsInput
  ) {
    if (value.filters is Optional.Present) {
      writer.name("filters")
      // Wrapping order matters: list() makes an array of non-null strings, nullable() lets the
      // whole list be null, and optional() unwraps the Present value; for example
      // Present(listOf("a", "b")) writes ["a","b"] and Present(null) writes null.
      StringAdapter.list().nullable().optional().toJson(writer, customScalarAdapters,
          value.filters)
    }

    if (value.gameIDs is Optional.Present) {
      writer.name("gameIDs")
      StringAdapter.list().nullable().optional().toJson(writer, customScalarAdapters,
          value.gameIDs)
    }

    if (value.includePrivate is Optional.Present) {
      writer.name("includePrivate")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.includePrivate)
    }

    if (value.maxLengthSeconds is Optional.Present) {
      writer.name("maxLengthSeconds")
      // The two length bounds are written independently, and nothing here compares
      // minLengthSeconds with maxLengthSeconds.
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.maxLengthSeconds)
    }

    if (value.minLengthSeconds is Optional.Present) {
      writer.name("minLengthSeconds")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.minLengthSeconds)
    }

    if (value.searchRangeEndAt is Optional.Present) {
      writer.name("searchRangeEndAt")
      // Both search range bounds use the Time adapter found in customScalarAdapters, so their wire
      // format depends on what was registered for Time.
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().optional()
        .toJson(writer, customScalarAdapters, value.searchRangeEndAt)
    }

    if (value.searchRangeStartAt is Optional.Present) {
      writer.name("searchRangeStartAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().optional()
        .toJson(writer, customScalarAdapters, value.searchRangeStartAt)
    }
  }
}

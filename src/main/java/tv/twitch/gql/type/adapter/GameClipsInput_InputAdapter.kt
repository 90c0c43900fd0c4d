/*
 * Serializes a GameClipsInput value into GraphQL input JSON, writing each of its eight fields only
 * when its Optional is Present. fromJson always throws, since the type is only ever sent and never
 * read back. toJson writes name/value pairs into an object the caller has already opened. Each
 * name must be written before its value. A field set to Optional.Absent leaves no key at all.
 * Optional.Present(null) writes the key with a JSON null, so the two states stay distinct in the
 * request.
 */
package tv.twitch.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.type.adapter.Language_ResponseAdapter
import tv.twitch.gql.type.GameClipsInput
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.adapter.ClipsFilter_ResponseAdapter
import tv.twitch.gql.type.adapter.ClipsPeriod_ResponseAdapter
import tv.twitch.gql.type.adapter.ClipsSort_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object GameClipsInput_InputAdapter : Adapter<GameClipsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameClipsInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GameClipsInput
  ) {
    // Every block below follows this pattern. For example, broadcasterID = Present("abc") writes
    // "broadcasterID": "abc", Present(null) writes "broadcasterID": null, and Absent writes
    // nothing.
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
      // endAt and startAt go through the nullable string adapter, so the value is sent exactly as
      // the caller formatted it.
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.endAt)
    }
    if (value.filter is Optional.Present) {
      writer.name("filter")
      ClipsFilter_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.filter)
    }
    if (value.languages is Optional.Present) {
      writer.name("languages")
      // The element adapter is made nullable before list(), so single languages may be null inside
      // a present list. The list itself is written as a JSON array, for example [null, X] for a
      // two-item list.
      Language_ResponseAdapter.nullable().list().optional().toJson(writer, customScalarAdapters, value.languages)
    }
    if (value.period is Optional.Present) {
      writer.name("period")
      ClipsPeriod_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.period)
    }
    if (value.sort is Optional.Present) {
      writer.name("sort")
      ClipsSort_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.sort)
    }
    if (value.startAt is Optional.Present) {
      writer.name("startAt")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.startAt)
    }
  }
}

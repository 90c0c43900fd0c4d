/*
 * Builds the request JSON for TopClipsByUserQuery's variables and does not support parsing. Fields
 * are emitted one at a time into an object the caller has already begun. A variable appears only
 * when its Optional is Present; an Absent name, input, limit or cursor produces no key at all, and
 * a Present null produces a literal null.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.TopClipsByUserQuery
import tv.twitch.gql.type.Cursor
import tv.twitch.gql.type.adapter.UserClipsInput_InputAdapter

public object TopClipsByUserQuery_VariablesAdapter : Adapter<TopClipsByUserQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopClipsByUserQuery {
    // Input types are never read from a response, so this path is unsupported and always throws.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TopClipsByUserQuery,
  ) {
    if (value.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.optional()
        .toJson(writer, customScalarAdapters, value.name)
    }
    if (value.input is Optional.Present) {
      writer.name("input")
      // The user clips input object is written as a nested JSON object; its field layout belongs
      // to UserClipsInput_InputAdapter.
      UserClipsInput_InputAdapter.obj().nullable().optional()
        .toJson(writer, customScalarAdapters, value.input)
    }
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.optional()
        .toJson(writer, customScalarAdapters, value.limit)
    }
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      // The Cursor scalar's adapter is fetched at call time from customScalarAdapters, so it must
      // be registered there.
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).nullable().optional()
        .toJson(writer, customScalarAdapters, value.cursor)
    }
  }
}

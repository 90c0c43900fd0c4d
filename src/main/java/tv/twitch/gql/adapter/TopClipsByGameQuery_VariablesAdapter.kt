/*
 * Serializes the variables of TopClipsByGameQuery into JSON for a request and refuses to parse
 * them back. toJson writes only name/value pairs, so the caller must already have opened the
 * enclosing JSON object. Each of the four variables is an Optional: Absent leaves its key out
 * entirely, while Present(null) writes an explicit null through the nullable adapter chain.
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
import tv.twitch.gql.TopClipsByGameQuery
import tv.twitch.gql.type.Cursor
import tv.twitch.gql.type.adapter.GameClipsInput_InputAdapter

public object TopClipsByGameQuery_VariablesAdapter : Adapter<TopClipsByGameQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopClipsByGameQuery {
    // Variables only travel from client to server, so reading them back always fails with this
    // exception.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TopClipsByGameQuery,
  ) {
    if (value.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.optional()
        .toJson(writer, customScalarAdapters, value.name)
    }
    if (value.input is Optional.Present) {
      writer.name("input")
      // obj() puts the braces around the fields that GameClipsInput_InputAdapter writes, and
      // nullable() lets a present null be written as JSON null.
      GameClipsInput_InputAdapter.obj().nullable().optional()
        .toJson(writer, customScalarAdapters, value.input)
    }
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.optional()
        .toJson(writer, customScalarAdapters, value.limit)
    }
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      // The cursor is encoded by whatever adapter is registered for the Cursor custom scalar, so a
      // missing or different registration changes how this value is written.
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).nullable().optional()
        .toJson(writer, customScalarAdapters, value.cursor)
    }
  }
}

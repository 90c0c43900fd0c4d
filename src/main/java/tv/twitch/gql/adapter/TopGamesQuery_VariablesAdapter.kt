/*
 * Writes TopGamesQuery's paging and filter variables as JSON fields and rejects any attempt to
 * read them. The caller owns the surrounding object; this adapter only adds a key and value for
 * each variable whose Optional is Present. For example, Present(10) for first and Absent for
 * everything else yields just "first":10.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.TopGamesQuery
import tv.twitch.gql.type.Cursor
import tv.twitch.gql.type.adapter.GameOptions_InputAdapter

public object TopGamesQuery_VariablesAdapter : Adapter<TopGamesQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopGamesQuery {
    // Variables are output-only here, so deserializing them is not supported.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TopGamesQuery,
  ) {
    if (value.first is Optional.Present) {
      writer.name("first")
      NullableIntAdapter.optional()
        .toJson(writer, customScalarAdapters, value.first)
    }
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      // Cursor goes through the adapter registered for its custom scalar type rather than a fixed
      // built-in one.
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).nullable().optional()
        .toJson(writer, customScalarAdapters, value.cursor)
    }
    if (value.tags is Optional.Present) {
      writer.name("tags")
      // The tags list may itself be null, but StringAdapter inside list() expects every element to
      // be a non-null string.
      StringAdapter.list().nullable().optional()
        .toJson(writer, customScalarAdapters, value.tags)
    }
    if (value.options is Optional.Present) {
      writer.name("options")
      GameOptions_InputAdapter.obj().nullable().optional()
        .toJson(writer, customScalarAdapters, value.options)
    }
  }
}

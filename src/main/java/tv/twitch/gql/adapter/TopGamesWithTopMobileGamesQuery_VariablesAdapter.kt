/*
 * Serializes TopGamesWithTopMobileGamesQuery's variables, which form two parallel sets: limit,
 * cursor, tags and game options for top games and the same four for mobile games. All are optional
 * except shouldIncludeMobileGames, which is written on every call. As in the other variable
 * adapters, the caller opens the JSON object, Absent values are skipped, and Present(null) becomes
 * an explicit null. Parsing is not supported.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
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
import tv.twitch.gql.TopGamesWithTopMobileGamesQuery
import tv.twitch.gql.type.Cursor
import tv.twitch.gql.type.adapter.GameOptions_InputAdapter

public object TopGamesWithTopMobileGamesQuery_VariablesAdapter :
    Adapter<TopGamesWithTopMobileGamesQuery> {
  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TopGamesWithTopMobileGamesQuery {
    // This adapter only writes variables; reading them is always rejected.
    throw IllegalStateException("Input type used in output position")
  }

  public override
      fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TopGamesWithTopMobileGamesQuery,
  ) {
    if (value.topGamesLimit is Optional.Present) {
      writer.name("topGamesLimit")
      NullableIntAdapter.optional()
        .toJson(writer, customScalarAdapters, value.topGamesLimit)
    }
    if (value.topGamesCursor is Optional.Present) {
      writer.name("topGamesCursor")
      // Both cursors use the adapter registered for the Cursor custom scalar, so each set pages
      // independently with its own value.
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).nullable().optional()
        .toJson(writer, customScalarAdapters, value.topGamesCursor)
    }
    if (value.topGamesTags is Optional.Present) {
      writer.name("topGamesTags")
      // Tag lists may be null as a whole, but their entries go through the non-null StringAdapter.
      StringAdapter.list().nullable().optional()
        .toJson(writer, customScalarAdapters, value.topGamesTags)
    }
    if (value.topGamesGameOptions is Optional.Present) {
      writer.name("topGamesGameOptions")
      GameOptions_InputAdapter.obj().nullable().optional()
        .toJson(writer, customScalarAdapters, value.topGamesGameOptions)
    }
    // shouldIncludeMobileGames is a plain Boolean with no Optional wrapper, so this key is written
    // unconditionally and never as null.
    writer.name("shouldIncludeMobileGames")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldIncludeMobileGames)
    // The mobile-games variables are still written even when shouldIncludeMobileGames is false,
    // provided they are Present.
    if (value.mobileGamesLimit is Optional.Present) {
      writer.name("mobileGamesLimit")
      NullableIntAdapter.optional()
        .toJson(writer, customScalarAdapters, value.mobileGamesLimit)
    }
    if (value.mobileGamesCursor is Optional.Present) {
      writer.name("mobileGamesCursor")
      customScalarAdapters.responseAdapterFor<String>(Cursor.type).nullable().optional()
        .toJson(writer, customScalarAdapters, value.mobileGamesCursor)
    }
    if (value.mobileGamesTags is Optional.Present) {
      writer.name("mobileGamesTags")
      StringAdapter.list().nullable().optional()
        .toJson(writer, customScalarAdapters, value.mobileGamesTags)
    }
    if (value.mobileGamesGameOptions is Optional.Present) {
      writer.name("mobileGamesGameOptions")
      // Game options for mobile games reuse the same GameOptions_InputAdapter as the top-games
      // options, wrapped as a nullable object.
      GameOptions_InputAdapter.obj().nullable().optional()
        .toJson(writer, customScalarAdapters, value.mobileGamesGameOptions)
    }
  }
}

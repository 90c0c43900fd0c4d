/*
 * Writes TopTagsForGameQuery's three optional variables into an already opened JSON object, and
 * throws if asked to parse them. A key is emitted only for a Present value, and Present(null)
 * emits a literal null.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.TopTagsForGameQuery

public object TopTagsForGameQuery_VariablesAdapter : Adapter<TopTagsForGameQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopTagsForGameQuery {
    // Variables are sent and never received, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TopTagsForGameQuery,
  ) {
    // gameId and gameName are handled independently, so a request may carry either, both or
    // neither.
    if (value.gameId is Optional.Present) {
      writer.name("gameId")
      NullableStringAdapter.optional()
        .toJson(writer, customScalarAdapters, value.gameId)
    }
    if (value.gameName is Optional.Present) {
      writer.name("gameName")
      NullableStringAdapter.optional()
        .toJson(writer, customScalarAdapters, value.gameName)
    }
    if (value.limit is Optional.Present) {
      writer.name("limit")
      // limit is written as an integer or null; no range is enforced here.
      NullableIntAdapter.optional()
        .toJson(writer, customScalarAdapters, value.limit)
    }
  }
}

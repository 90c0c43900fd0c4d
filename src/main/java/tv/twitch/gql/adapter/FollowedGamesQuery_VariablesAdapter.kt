/*
 * Writes the optional "first" field of a FollowedGamesQuery as JSON, and refuses to read one back.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.FollowedGamesQuery

object FollowedGamesQuery_VariablesAdapter : Adapter<FollowedGamesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedGamesQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FollowedGamesQuery,
  ) {
    // An Optional.Absent value writes neither the name nor a value, so no "first" key appears at
    // all. A Present value goes through IntAdapter, which takes a non-null Int.
    if (value.first is Optional.Present) {
      writer.name("first")
      IntAdapter.optional().toJson(writer, customScalarAdapters, value.first)
    }
  }
}

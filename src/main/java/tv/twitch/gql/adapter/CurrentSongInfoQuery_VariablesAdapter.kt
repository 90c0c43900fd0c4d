/*
 * Serializes the CurrentSongInfoQuery variables and writes the "user" key only when the value is
 * Optional.Present; reading variables back from JSON is refused.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.CurrentSongInfoQuery

object CurrentSongInfoQuery_VariablesAdapter : Adapter<CurrentSongInfoQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentSongInfoQuery {
    // Variables are only ever written, so this direction always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurrentSongInfoQuery,
  ) {
    // An Optional.Absent user produces no "user" key at all, while Optional.Present("abc")
    // produces "user":"abc"; StringAdapter means the present value is a non-null string.
    if (value.user is Optional.Present) {
      writer.name("user")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.user)
    }
  }
}

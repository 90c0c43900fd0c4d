/*
 * Serializes the CurrentTwitchRadioSongQuery variables and writes the "user" key only when the
 * value is Optional.Present; reading variables back from JSON is refused.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.CurrentTwitchRadioSongQuery

object CurrentTwitchRadioSongQuery_VariablesAdapter : Adapter<CurrentTwitchRadioSongQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentTwitchRadioSongQuery {
    // Variables are only ever written, so this direction always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurrentTwitchRadioSongQuery,
  ) {
    // Optional.Absent omits the key. Because the adapter is NullableStringAdapter,
    // Optional.Present(null) writes "user":null, and Optional.Present("abc") writes "user":"abc",
    // which lets an explicit null be told apart from an omitted key.
    if (value.user is Optional.Present) {
      writer.name("user")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.user)
    }
  }
}

/*
 * Serializes the two optional variables of the watch party playback token query, id and
 * accessToken, both nullable strings wrapped in Optional. Decoding variables is refused.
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
import tv.twitch.gql.WatchPartyPlaybackTokenQuery

object WatchPartyPlaybackTokenQuery_VariablesAdapter : Adapter<WatchPartyPlaybackTokenQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WatchPartyPlaybackTokenQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WatchPartyPlaybackTokenQuery,
  ) {
    // An Absent value leaves the key out entirely, while Present(null) writes the name followed by
    // an explicit JSON null. For example, id = Present("x") with accessToken absent writes only
    // the id field.
    if (value.id is Optional.Present) {
      writer.name("id")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.id)
    }
    if (value.accessToken is Optional.Present) {
      writer.name("accessToken")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.accessToken)
    }
  }
}

/*
 * Writes the optional login of a FollowedUserAtQuery under the JSON name "user", and refuses to
 * read variables back.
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
import tv.twitch.gql.FollowedUserAtQuery

object FollowedUserAtQuery_VariablesAdapter : Adapter<FollowedUserAtQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedUserAtQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FollowedUserAtQuery,
  ) {
    // Absent writes nothing, while Present(null) writes "user": null through
    // NullableStringAdapter, so the two cases produce different JSON. The key is "user" even
    // though the property is login.
    if (value.login is Optional.Present) {
      writer.name("user")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.login)
    }
  }
}

/*
 * Serializes the IsFollowingUserQuery variables by writing one login entry, as a string, into an
 * object the caller has already opened. The adapter is write-only: fromJson always throws
 * IllegalStateException, so it must never be used to read variables.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.IsFollowingUserQuery

object IsFollowingUserQuery_VariablesAdapter : Adapter<IsFollowingUserQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IsFollowingUserQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: IsFollowingUserQuery,
  ) {
    writer.name("login")
    StringAdapter.toJson(writer, customScalarAdapters, value.login)
  }
}

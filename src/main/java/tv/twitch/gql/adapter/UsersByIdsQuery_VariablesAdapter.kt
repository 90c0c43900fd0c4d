/*
 * Writes the userIds variable of UsersByIdsQuery as JSON for a request and refuses to decode it.
 * The key is sent only when userIds is Present.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.UsersByIdsQuery

object UsersByIdsQuery_VariablesAdapter : Adapter<UsersByIdsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsersByIdsQuery {
    // Input variables are write-only here, so reading them throws an IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UsersByIdsQuery,
  ) {
    if (value.userIds is Optional.Present) {
      writer.name("userIds")
      // StringAdapter.list() writes each id as a required string in a JSON array. optional()
      // unwraps the Present value first, so Absent sends no key, and an empty list sends [].
      StringAdapter.list().optional().toJson(writer, customScalarAdapters, value.userIds)
    }
  }
}

/*
 * Writes the two string variables of LastUnbanRequestQuery, channel then user, as named fields
 * into a JSON object the caller has already opened; reading variables back is refused.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.LastUnbanRequestQuery

object LastUnbanRequestQuery_VariablesAdapter : Adapter<LastUnbanRequestQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastUnbanRequestQuery {
    // Variables only travel outward, so any attempt to parse them fails at once with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LastUnbanRequestQuery,
  ) {
    writer.name("channel")
    StringAdapter.toJson(writer, customScalarAdapters, value.channel)
    writer.name("user")
    StringAdapter.toJson(writer, customScalarAdapters, value.user)
  }
}

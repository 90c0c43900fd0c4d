/*
 * Writes the single variable of BroadcastBadgesQuery, the userID string, into the variables JSON
 * object; reading variables back is rejected.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.BroadcastBadgesQuery

object BroadcastBadgesQuery_VariablesAdapter : Adapter<BroadcastBadgesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BroadcastBadgesQuery {
    // Variables are write-only, so parsing them throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BroadcastBadgesQuery,
  ) {
    // Always written, with no null or absence check.
    writer.name("userID")
    StringAdapter.toJson(writer, customScalarAdapters, value.userID)
  }
}

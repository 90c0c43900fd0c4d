/*
 * Writes the variables of UnacknowledgedSubscriptionsQuery as JSON fields for the request and
 * refuses to read them back.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.UnacknowledgedSubscriptionsQuery

object UnacknowledgedSubscriptionsQuery_VariablesAdapter : Adapter<UnacknowledgedSubscriptionsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnacknowledgedSubscriptionsQuery {
    // Variables are only ever serialized, so any attempt to parse them fails at once with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UnacknowledgedSubscriptionsQuery,
  ) {
    // When currentUserId is Absent, no key is written at all, so the field is left out rather than
    // sent as null; platform is always written.
    if (value.currentUserId is Optional.Present) {
      writer.name("currentUserId")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.currentUserId)
    }
    writer.name("platform")
    StringAdapter.toJson(writer, customScalarAdapters, value.platform)
  }
}

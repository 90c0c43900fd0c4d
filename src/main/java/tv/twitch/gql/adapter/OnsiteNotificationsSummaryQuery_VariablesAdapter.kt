/*
 * Writes the summary query's two variables, user and capabilities, into the request's JSON
 * variables object. Each is emitted only when its Optional is Present, so an Absent variable is
 * left out altogether, and reading variables from JSON is refused with an exception.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.OnsiteNotificationsSummaryQuery
import tv.twitch.gql.type.adapter.OnsiteNotificationsCapability_ResponseAdapter

object OnsiteNotificationsSummaryQuery_VariablesAdapter : Adapter<OnsiteNotificationsSummaryQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnsiteNotificationsSummaryQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnsiteNotificationsSummaryQuery,
  ) {
    if (value.user is Optional.Present) {
      // user is a nullable string written through the optional wrapper, which unwraps the Present
      // value.
      writer.name("user")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.user)
    }
    if (value.capabilities is Optional.Present) {
      writer.name("capabilities")
      // Capabilities are encoded as a nullable list of capability enum values, so a Present null
      // list is written as JSON null.
      OnsiteNotificationsCapability_ResponseAdapter.list().nullable().optional().toJson(writer, customScalarAdapters, value.capabilities)
    }
  }
}

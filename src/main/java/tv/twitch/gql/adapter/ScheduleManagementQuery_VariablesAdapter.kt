/*
 * Serializes the single variable of ScheduleManagementQuery, userId, as a non-null string into an
 * object the caller has opened. fromJson always throws, because variables are only written.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.ScheduleManagementQuery

object ScheduleManagementQuery_VariablesAdapter : Adapter<ScheduleManagementQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduleManagementQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ScheduleManagementQuery,
  ) {
    writer.name("userId")
    // Without a nullable() wrapper, userId is always written as a JSON string.
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}

/*
 * Serializes the operation's variables into a JSON object of variable names to values, writing an
 * entry for each of user, limit, cursor, language and capabilities only when that property is
 * Optional.Present. A variable left Absent is omitted from the output entirely, while
 * Present(null) is written as an explicit JSON null, so the two states stay distinct in the
 * request.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.OnsiteNotificationsForUserQuery
import tv.twitch.gql.type.adapter.OnsiteNotificationsCapability_ResponseAdapter

object OnsiteNotificationsForUserQuery_VariablesAdapter : Adapter<OnsiteNotificationsForUserQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnsiteNotificationsForUserQuery {
    // Variables only travel from client to server, so reading them back from JSON is not supported
    // and always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnsiteNotificationsForUserQuery,
  ) {
    if (value.user is Optional.Present) {
      writer.name("user")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.user)
    }
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.limit)
    }
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.cursor)
    }
    if (value.language is Optional.Present) {
      writer.name("language")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.language)
    }
    if (value.capabilities is Optional.Present) {
      writer.name("capabilities")
      // Capabilities are written as a list of enum values through the capability adapter; the
      // nullable layer lets a present null list be written as JSON null.
      OnsiteNotificationsCapability_ResponseAdapter.list().nullable().optional().toJson(writer, customScalarAdapters, value.capabilities)
    }
  }
}

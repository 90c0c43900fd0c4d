/*
 * Writes the id, login and threadId variables of WhisperPermissionsQuery into the request's
 * variables object. Reading variables from JSON is unsupported.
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
import tv.twitch.gql.WhisperPermissionsQuery

object WhisperPermissionsQuery_VariablesAdapter : Adapter<WhisperPermissionsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WhisperPermissionsQuery {
    // Any call fails with IllegalStateException because variables are only written.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WhisperPermissionsQuery,
  ) {
    // Each variable is emitted only when Present. An Absent id is omitted, while Present(null)
    // sends "id": null. login and threadId follow the same rule, in this order.
    if (value.id is Optional.Present) {
      writer.name("id")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.id)
    }
    if (value.login is Optional.Present) {
      writer.name("login")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.login)
    }
    if (value.threadId is Optional.Present) {
      writer.name("threadId")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.threadId)
    }
  }
}

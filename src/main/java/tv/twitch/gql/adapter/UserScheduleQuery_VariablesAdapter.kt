/*
 * Writes the variables of UserScheduleQuery as JSON for the request and refuses to read them back.
 * Each variable is written only when its Optional is Present. An Absent value leaves the key out,
 * while Present(null) writes an explicit JSON null.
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
import tv.twitch.gql.UserScheduleQuery

object UserScheduleQuery_VariablesAdapter : Adapter<UserScheduleQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserScheduleQuery {
    // Variables only travel out with a request, so decoding them is rejected with an
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserScheduleQuery,
  ) {
    // The query's id property is sent under the variable name "user", so the Kotlin name and the
    // JSON key differ and must be changed together.
    if (value.id is Optional.Present) {
      writer.name("user")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.id)
    }
    if (value.after is Optional.Present) {
      writer.name("after")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.after)
    }
  }
}

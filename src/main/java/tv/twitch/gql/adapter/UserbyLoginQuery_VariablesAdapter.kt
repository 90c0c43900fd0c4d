/*
 * Writes the login variable of UserbyLoginQuery as JSON for a request and refuses to read it back.
 * The key is written only when login is Present. Absent leaves it out, and Present(null) sends
 * null.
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
import tv.twitch.gql.UserbyLoginQuery

object UserbyLoginQuery_VariablesAdapter : Adapter<UserbyLoginQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserbyLoginQuery {
    // Variables are never decoded from JSON, so any call throws an IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserbyLoginQuery,
  ) {
    // An Absent login produces no key at all, leaving the variables object empty.
    if (value.login is Optional.Present) {
      writer.name("login")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.login)
    }
  }
}

/*
 * Serializes the variables of UserExistsQuery to JSON as a single "login" string entry. fromJson
 * always throws, because these variables are written for a request and never parsed.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.UserExistsQuery

object UserExistsQuery_VariablesAdapter : Adapter<UserExistsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserExistsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserExistsQuery,
  ) {
    writer.name("login")
    StringAdapter.toJson(writer, customScalarAdapters, value.login)
  }
}

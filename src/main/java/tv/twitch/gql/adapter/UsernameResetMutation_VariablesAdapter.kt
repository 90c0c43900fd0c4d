/*
 * Writes the two variables of UsernameResetMutation as JSON for a request and refuses to read
 * them. Unlike the optional variables elsewhere, both are plain strings and are always written.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.UsernameResetMutation

object UsernameResetMutation_VariablesAdapter : Adapter<UsernameResetMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsernameResetMutation {
    // Variables go only from client to server, so decoding throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UsernameResetMutation,
  ) {
    // The username property is sent under the key "newUserName", so the Kotlin name and the
    // variable name must be changed together.
    writer.name("newUserName")
    StringAdapter.toJson(writer, customScalarAdapters, value.username)
    // resetToken goes out as a required string, with no Optional check.
    writer.name("resetToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.resetToken)
  }
}

/*
 * Writes the two ChangeUsernameMutation variables, userID and newLogin, into a JSON object the
 * caller has already opened. Parsing variables is not supported and throws IllegalStateException.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.ChangeUsernameMutation

object ChangeUsernameMutation_VariablesAdapter : Adapter<ChangeUsernameMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeUsernameMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChangeUsernameMutation,
  ) {
    // Both values are non-optional strings, so both keys are written on every call, userID first.
    writer.name("userID")
    StringAdapter.toJson(writer, customScalarAdapters, value.userID)
    writer.name("newLogin")
    StringAdapter.toJson(writer, customScalarAdapters, value.newLogin)
  }
}

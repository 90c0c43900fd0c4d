/*
 * Serializes the two variables of the display-name mutation, userID and newDisplayName, as named
 * string fields. Parsing is refused, so the adapter only ever writes.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.UpdateUserDisplayNameMutation

object UpdateUserDisplayNameMutation_VariablesAdapter : Adapter<UpdateUserDisplayNameMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserDisplayNameMutation {
    // Variables are only written, never parsed, so any attempt to read them fails at once with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateUserDisplayNameMutation,
  ) {
    // Only names and values are written here, so the caller must already have begun the enclosing
    // object and must end it afterwards.
    writer.name("userID")
    StringAdapter.toJson(writer, customScalarAdapters, value.userID)
    writer.name("newDisplayName")
    StringAdapter.toJson(writer, customScalarAdapters, value.newDisplayName)
  }
}

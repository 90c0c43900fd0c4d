/*
 * Writes the two variables of the user-description mutation, userID and newDescription, as plain
 * strings in that order; reading variables is rejected.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.UpdateUserDescriptionMutation

object UpdateUserDescriptionMutation_VariablesAdapter : Adapter<UpdateUserDescriptionMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserDescriptionMutation {
    // Throws because the variables are only serialized for the request and never parsed.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateUserDescriptionMutation,
  ) {
    writer.name("userID")
    // StringAdapter is not wrapped in nullable(), so both values are written as non-null JSON
    // strings.
    StringAdapter.toJson(writer, customScalarAdapters, value.userID)
    writer.name("newDescription")
    StringAdapter.toJson(writer, customScalarAdapters, value.newDescription)
  }
}

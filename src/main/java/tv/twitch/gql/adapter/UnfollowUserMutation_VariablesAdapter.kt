/*
 * Writes the single string variable of UnfollowUserMutation, targetId, and refuses to parse
 * variables.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.UnfollowUserMutation

object UnfollowUserMutation_VariablesAdapter : Adapter<UnfollowUserMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnfollowUserMutation {
    // Reading variables is not supported; this adapter only writes them.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UnfollowUserMutation,
  ) {
    // targetId is always written as a plain string, and the model offers no way to leave it out.
    writer.name("targetId")
    StringAdapter.toJson(writer, customScalarAdapters, value.targetId)
  }
}

/*
 * Serializes the variables of CommunityGoalMutation as one "input" object built by
 * ContributeCommunityPointsCommunityGoalInput_InputAdapter, and refuses to read them back.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CommunityGoalMutation
import tv.twitch.gql.type.adapter.ContributeCommunityPointsCommunityGoalInput_InputAdapter

object CommunityGoalMutation_VariablesAdapter : Adapter<CommunityGoalMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityGoalMutation {
    // This adapter only writes variables, so reading them always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CommunityGoalMutation,
  ) {
    // The name must be written before the object value, because JsonWriter pairs each name with
    // the value that follows it.
    writer.name("input")
    ContributeCommunityPointsCommunityGoalInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

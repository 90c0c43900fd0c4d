/*
 * Writes the one variable of UnfollowGameMutation, the string gameID, and rejects parsing.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.UnfollowGameMutation

object UnfollowGameMutation_VariablesAdapter : Adapter<UnfollowGameMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnfollowGameMutation {
    // Variables are only serialized, so any read throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UnfollowGameMutation,
  ) {
    // gameID is always written and has no Optional handling, so a value must be supplied.
    writer.name("gameID")
    StringAdapter.toJson(writer, customScalarAdapters, value.gameID)
  }
}

/*
 * Serializes the variables of a FollowGameMutation by writing one field, gameId under the JSON
 * name gameID, into a JSON object the caller has already opened and will close.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.FollowGameMutation

object FollowGameMutation_VariablesAdapter : Adapter<FollowGameMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowGameMutation {
    // Variables are only ever written into a request, so any attempt to read them back with this
    // adapter throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FollowGameMutation,
  ) {
    writer.name("gameID")
    StringAdapter.toJson(writer, customScalarAdapters, value.gameId)
  }
}

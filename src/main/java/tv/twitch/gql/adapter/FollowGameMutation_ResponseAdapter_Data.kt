/*
 * Maps the follow-game mutation's Data between JSON and its model. followGame is the only key read
 * or written, and its object is delegated to the FollowGame adapter through obj() and nullable().
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.FollowGameMutation

object `FollowGameMutation_ResponseAdapter$Data` : Adapter<FollowGameMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "followGame"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowGameMutation.Data {
    // Null both when the key is absent and when the response holds null for it.
    var _followGame: FollowGameMutation.FollowGame? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _followGame = `FollowGameMutation_ResponseAdapter$FollowGame`.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return FollowGameMutation.Data(
      followGame = _followGame
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FollowGameMutation.Data) {
    // The key is always written, with JSON null when followGame is null.
    writer.name("followGame")
    `FollowGameMutation_ResponseAdapter$FollowGame`.obj().nullable().toJson(writer, customScalarAdapters, value.followGame)

  }
}

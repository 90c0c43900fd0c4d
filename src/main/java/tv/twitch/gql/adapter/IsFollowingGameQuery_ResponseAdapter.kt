/*
 * Maps the IsFollowingGameQuery response between JSON and Kotlin objects along the chain data →
 * game → self → follow → followedAt. Each level's adapter parses its own key and passes the next
 * object to the following adapter, wrapped in obj() to enter and leave the JSON object and in
 * nullable() so that a JSON null at that level yields null instead of an error. Only followedAt is
 * required. A null game, self or follow stops the chain, so a caller reading the follow timestamp
 * must check each level.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.IsFollowingGameQuery
import tv.twitch.gql.type.Time

object IsFollowingGameQuery_ResponseAdapter {
  object Data : Adapter<IsFollowingGameQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("game")

    /**
     * game is optional: a missing key or a null value builds Data with game = null instead of
     * failing, so {"game": null} gives Data(game = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IsFollowingGameQuery.Data {
      var game: IsFollowingGameQuery.Game? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> game = IsFollowingGameQuery_ResponseAdapter.Game.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return IsFollowingGameQuery.Data(
        game = game
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: IsFollowingGameQuery.Data,
    ) {
      writer.name("game")
      IsFollowingGameQuery_ResponseAdapter.Game.obj().nullable().toJson(writer, customScalarAdapters, value.game)
    }
  }

  /**
   * Game and Self repeat the pattern of Data one level down, each holding a single nullable child
   * object.
   */
  object Game : Adapter<IsFollowingGameQuery.Game> {
    val RESPONSE_NAMES: List<String> = listOf("self")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IsFollowingGameQuery.Game {
      var self: IsFollowingGameQuery.Self? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> self = IsFollowingGameQuery_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return IsFollowingGameQuery.Game(
        self = self
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: IsFollowingGameQuery.Game,
    ) {
      writer.name("self")
      IsFollowingGameQuery_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
    }
  }

  object Self : Adapter<IsFollowingGameQuery.Self> {
    val RESPONSE_NAMES: List<String> = listOf("follow")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IsFollowingGameQuery.Self {
      var follow: IsFollowingGameQuery.Follow? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> follow = IsFollowingGameQuery_ResponseAdapter.Follow.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return IsFollowingGameQuery.Self(
        follow = follow
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: IsFollowingGameQuery.Self,
    ) {
      writer.name("follow")
      IsFollowingGameQuery_ResponseAdapter.Follow.obj().nullable().toJson(writer, customScalarAdapters, value.follow)
    }
  }

  /**
   * Follow is the only level with a required field: once a follow object is present, followedAt
   * must be in it, or fromJson throws through the !!.
   */
  object Follow : Adapter<IsFollowingGameQuery.Follow> {
    val RESPONSE_NAMES: List<String> = listOf("followedAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IsFollowingGameQuery.Follow {
      var followedAt: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // followedAt uses the Time custom scalar, so its adapter is looked up in
          // customScalarAdapters on every read instead of being a fixed string adapter; the value
          // is still typed as String.
          0 -> followedAt = customScalarAdapters.responseAdapterFor<String>(Time.type).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return IsFollowingGameQuery.Follow(
        followedAt = followedAt!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: IsFollowingGameQuery.Follow,
    ) {
      writer.name("followedAt")
      // Uses the same lookup as reading, so whatever adapter is registered for Time governs both
      // directions.
      customScalarAdapters.responseAdapterFor<String>(Time.type).toJson(writer, customScalarAdapters, value.followedAt)
    }
  }
}

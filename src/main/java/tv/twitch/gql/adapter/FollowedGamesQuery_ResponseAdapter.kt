/*
 * Parses and writes the response of the query for the current user's followed games, going from
 * Data through CurrentUser and FollowedGames down to each game Node. Each level reads its fields
 * in a selectName loop and hands nested objects to the next adapter. A Node reads __typename in a
 * first pass, then rewinds and lets the game-model fragment adapter read the whole object again.
 * Unlike the nodes chain in FollowedContentFirstPageQuery_ResponseAdapter, this list has no
 * per-element nullable(), so its entries are non-null Node values.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.FollowedGamesQuery
import tv.twitch.gql.fragment.GameModelFragmentImpl_ResponseAdapter

object FollowedGamesQuery_ResponseAdapter {
  object Data : Adapter<FollowedGamesQuery.Data> {
    /**
     * The index of each name in this list is the value the when branches test.
     */
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedGamesQuery.Data {
      var currentUser: FollowedGamesQuery.CurrentUser? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // currentUser is nullable: a JSON null or a missing field gives Data(currentUser =
          // null).
          0 -> currentUser = FollowedGamesQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FollowedGamesQuery.Data(
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowedGamesQuery.Data,
    ) {
      // Only fields are written here, so the surrounding object must already be open in the
      // writer.
      writer.name("currentUser")
      FollowedGamesQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<FollowedGamesQuery.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("followedGames")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedGamesQuery.CurrentUser {
      var followedGames: FollowedGamesQuery.FollowedGames? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null followedGames gives CurrentUser(followedGames = null).
          0 -> followedGames = FollowedGamesQuery_ResponseAdapter.FollowedGames.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FollowedGamesQuery.CurrentUser(
        followedGames = followedGames
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowedGamesQuery.CurrentUser,
    ) {
      writer.name("followedGames")
      // The key is always written, with a JSON null when followedGames is null.
      FollowedGamesQuery_ResponseAdapter.FollowedGames.obj().nullable().toJson(writer, customScalarAdapters, value.followedGames)
    }
  }

  object FollowedGames : Adapter<FollowedGamesQuery.FollowedGames> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedGamesQuery.FollowedGames {
      var nodes: List<FollowedGamesQuery.Node>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reading the chain from the inside out: Node is buffered with obj(true) for its rewind,
          // list() reads the array with no nullable() per element, and the final nullable() covers
          // the field. [] gives an empty list, and a null or missing nodes gives null.
          0 -> nodes = FollowedGamesQuery_ResponseAdapter.Node.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FollowedGamesQuery.FollowedGames(
        nodes = nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowedGamesQuery.FollowedGames,
    ) {
      writer.name("nodes")
      // The same chain is used as in fromJson, so list and element nullability match on the way
      // out.
      FollowedGamesQuery_ResponseAdapter.Node.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node : Adapter<FollowedGamesQuery.Node> {
    /**
     * Only __typename is read in the first pass. The remaining game fields come from the fragment
     * adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowedGamesQuery.Node {
      var __typename: String? = null

      // If __typename occurs twice, the later value wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A node without __typename is rejected with IllegalStateException before any fragment
      // parsing.
      check(__typename != null) {
        "__typename was not found"
      }

      // The first loop consumed the buffered object. rewind returns to its start so the fragment
      // adapter can read every field again, which works only because FollowedGames wraps Node with
      // obj(true).
      reader.rewind()
      // The fragment adapter runs without obj(), so it reads fields of this same object instead of
      // a nested one.
      val _gameModelFragment = GameModelFragmentImpl_ResponseAdapter.GameModelFragment.fromJson(reader, customScalarAdapters)

      // The check above guarantees this !! never throws.
      return FollowedGamesQuery.Node(
        __typename = __typename!!,
        gameModelFragment = _gameModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FollowedGamesQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written after __typename into the same JSON object, not under a
      // separate key.
      GameModelFragmentImpl_ResponseAdapter.GameModelFragment.toJson(writer, customScalarAdapters, value.gameModelFragment)
    }
  }
}

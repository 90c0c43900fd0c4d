/*
 * Reads and writes the CurrentDropSessionQuery response, descending from Data to user, then to
 * dropCurrentSession, and finally to a channel with an id and a game with an id and a name. Each
 * adapter's fromJson loops on reader.selectName(RESPONSE_NAMES), stores the value for the matched
 * index in a local, leaves the loop on any other index, and then builds the model. The object
 * levels are all nullable, so a null at any depth simply leaves the levels below it absent. The
 * leaf ids and the name use `!!` and are required. toJson mirrors fromJson, writing each key in
 * RESPONSE_NAMES order and nesting child objects through obj().
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CurrentDropSessionQuery

object CurrentDropSessionQuery_ResponseAdapter {
  object Data : Adapter<CurrentDropSessionQuery.Data> {
    /**
     * selectName returns a position in this list, and the when branches depend on that position.
     */
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentDropSessionQuery.Data {
      var user: CurrentDropSessionQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null user, or a missing "user" key, leaves user null.
          0 -> user = CurrentDropSessionQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentDropSessionQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentDropSessionQuery.Data,
    ) {
      writer.name("user")
      CurrentDropSessionQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<CurrentDropSessionQuery.User> {
    /**
     * dropCurrentSession is the only field of User that is read; the loop ends on any index it
     * does not handle.
     */
    val RESPONSE_NAMES: List<String> = listOf("dropCurrentSession")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentDropSessionQuery.User {
      var dropCurrentSession: CurrentDropSessionQuery.DropCurrentSession? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> dropCurrentSession = CurrentDropSessionQuery_ResponseAdapter.DropCurrentSession.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentDropSessionQuery.User(
        dropCurrentSession = dropCurrentSession
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentDropSessionQuery.User,
    ) {
      writer.name("dropCurrentSession")
      CurrentDropSessionQuery_ResponseAdapter.DropCurrentSession.obj().nullable().toJson(writer, customScalarAdapters, value.dropCurrentSession)
    }
  }

  object DropCurrentSession : Adapter<CurrentDropSessionQuery.DropCurrentSession> {
    /**
     * Index 0 maps to channel and index 1 maps to game, so reordering this list would swap which
     * adapter reads which value.
     */
    val RESPONSE_NAMES: List<String> = listOf("channel", "game")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentDropSessionQuery.DropCurrentSession {
      var channel: CurrentDropSessionQuery.Channel? = null
      var game: CurrentDropSessionQuery.Game? = null

      // The two fields can arrive in any order and each is optional; for example,
      // {"game":{"id":"g","name":"n"}} gives a null channel and a filled game.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> channel = CurrentDropSessionQuery_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> game = CurrentDropSessionQuery_ResponseAdapter.Game.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentDropSessionQuery.DropCurrentSession(
        channel = channel,
        game = game
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentDropSessionQuery.DropCurrentSession,
    ) {
      writer.name("channel")
      CurrentDropSessionQuery_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("game")
      CurrentDropSessionQuery_ResponseAdapter.Game.obj().nullable().toJson(writer, customScalarAdapters, value.game)
    }
  }

  object Channel : Adapter<CurrentDropSessionQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentDropSessionQuery.Channel {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A channel object with no "id" key leaves id null, and `!!` then throws a
      // NullPointerException.
      return CurrentDropSessionQuery.Channel(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentDropSessionQuery.Channel,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object Game : Adapter<CurrentDropSessionQuery.Game> {
    /**
     * Both keys are required; selectName yields 0 for "id" and 1 for "name".
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentDropSessionQuery.Game {
      var id: String? = null
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, {"id":"g"} with no "name" key passes the loop with name null, and name!! then
      // throws, even though id was read.
      return CurrentDropSessionQuery.Game(
        id = id!!,
        name = name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentDropSessionQuery.Game,
    ) {
      // The keys are written in the same order as RESPONSE_NAMES, with no object braces, because
      // the obj() wrapper in DropCurrentSession supplies them.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}

/*
 * Maps the ChattersQuery response, a channel holding a chatters object, between JSON and model
 * objects. Chatters holds five required lists, one for each chatter role, plus a required count.
 * Every entry in those lists is an object with a single required login. Each fromJson loops over
 * selectName until the object ends, then builds the model; toJson writes the same keys in list
 * order. Nested objects and arrays are handled by the obj() and list() wrappers.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ChattersQuery

object ChattersQuery_ResponseAdapter {
  object Data : Adapter<ChattersQuery.Data> {
    /**
     * channel is the only key read at the top level; other keys are skipped.
     */
    val RESPONSE_NAMES: List<String> = listOf("channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChattersQuery.Data {
      var channel: ChattersQuery.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing channel gives Data(channel = null).
          0 -> channel = ChattersQuery_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChattersQuery.Data(
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChattersQuery.Data,
    ) {
      writer.name("channel")
      ChattersQuery_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  object Channel : Adapter<ChattersQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("chatters")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChattersQuery.Channel {
      var chatters: ChattersQuery.Chatters? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // chatters may be null, which leaves Channel with no chatter lists at all.
          0 -> chatters = ChattersQuery_ResponseAdapter.Chatters.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChattersQuery.Channel(
        chatters = chatters
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChattersQuery.Channel,
    ) {
      writer.name("chatters")
      ChattersQuery_ResponseAdapter.Chatters.obj().nullable().toJson(writer, customScalarAdapters, value.chatters)
    }
  }

  object Chatters : Adapter<ChattersQuery.Chatters> {
    /**
     * Example: the key "vips" is at index 4 and is read by the branch labelled 4, while "count" is
     * at index 5.
     */
    val RESPONSE_NAMES: List<String> = listOf("staff", "moderators", "viewers", "broadcasters", "vips", "count")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChattersQuery.Chatters {
      var staff: List<ChattersQuery.Staff>? = null
      var moderators: List<ChattersQuery.Moderator>? = null
      var viewers: List<ChattersQuery.Viewer>? = null
      var broadcasters: List<ChattersQuery.Broadcaster>? = null
      var vips: List<ChattersQuery.Vip>? = null
      var count: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Neither the lists nor their entries accept null. An empty array gives an empty list,
          // and a JSON null for any list fails inside the list adapter.
          0 -> staff = ChattersQuery_ResponseAdapter.Staff.obj().list().fromJson(reader, customScalarAdapters)
          1 -> moderators = ChattersQuery_ResponseAdapter.Moderator.obj().list().fromJson(reader, customScalarAdapters)
          2 -> viewers = ChattersQuery_ResponseAdapter.Viewer.obj().list().fromJson(reader, customScalarAdapters)
          3 -> broadcasters = ChattersQuery_ResponseAdapter.Broadcaster.obj().list().fromJson(reader, customScalarAdapters)
          4 -> vips = ChattersQuery_ResponseAdapter.Vip.obj().list().fromJson(reader, customScalarAdapters)
          // count is read as a separate number; nothing here ties it to the sizes of the five
          // lists.
          5 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! checks throw NullPointerException when any of the five lists or count is missing
      // from the chatters object.
      return ChattersQuery.Chatters(
        staff = staff!!,
        moderators = moderators!!,
        viewers = viewers!!,
        broadcasters = broadcasters!!,
        vips = vips!!,
        count = count!!
      )
    }

    /**
     * The lists are written as arrays of login objects, in the same order as RESPONSE_NAMES,
     * followed by count.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChattersQuery.Chatters,
    ) {
      writer.name("staff")
      ChattersQuery_ResponseAdapter.Staff.obj().list().toJson(writer, customScalarAdapters, value.staff)
      writer.name("moderators")
      ChattersQuery_ResponseAdapter.Moderator.obj().list().toJson(writer, customScalarAdapters, value.moderators)
      writer.name("viewers")
      ChattersQuery_ResponseAdapter.Viewer.obj().list().toJson(writer, customScalarAdapters, value.viewers)
      writer.name("broadcasters")
      ChattersQuery_ResponseAdapter.Broadcaster.obj().list().toJson(writer, customScalarAdapters, value.broadcasters)
      writer.name("vips")
      ChattersQuery_ResponseAdapter.Vip.obj().list().toJson(writer, customScalarAdapters, value.vips)
      writer.name("count")
      IntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
  }

  object Staff : Adapter<ChattersQuery.Staff> {
    /**
     * Each staff entry holds only a login, and that login is required.
     */
    val RESPONSE_NAMES: List<String> = listOf("login")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChattersQuery.Staff {
      var login: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // login!! throws NullPointerException for an entry object without a login key.
      return ChattersQuery.Staff(
        login = login!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChattersQuery.Staff,
    ) {
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
    }
  }

  object Moderator : Adapter<ChattersQuery.Moderator> {
    /**
     * Moderator entries have the same shape as Staff: one required login.
     */
    val RESPONSE_NAMES: List<String> = listOf("login")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChattersQuery.Moderator {
      var login: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An entry without login fails here with NullPointerException.
      return ChattersQuery.Moderator(
        login = login!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChattersQuery.Moderator,
    ) {
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
    }
  }

  object Viewer : Adapter<ChattersQuery.Viewer> {
    /**
     * Viewer entries follow the same single-login shape.
     */
    val RESPONSE_NAMES: List<String> = listOf("login")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChattersQuery.Viewer {
      var login: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A viewer object lacking login fails here with NullPointerException.
      return ChattersQuery.Viewer(
        login = login!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChattersQuery.Viewer,
    ) {
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
    }
  }

  object Broadcaster : Adapter<ChattersQuery.Broadcaster> {
    /**
     * Broadcaster entries also hold just one required login.
     */
    val RESPONSE_NAMES: List<String> = listOf("login")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChattersQuery.Broadcaster {
      var login: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // login!! throws for a broadcaster object without a login key.
      return ChattersQuery.Broadcaster(
        login = login!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChattersQuery.Broadcaster,
    ) {
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
    }
  }

  object Vip : Adapter<ChattersQuery.Vip> {
    /**
     * Vip entries carry one required login, like the other roles.
     */
    val RESPONSE_NAMES: List<String> = listOf("login")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChattersQuery.Vip {
      var login: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A vip object without login fails here with NullPointerException.
      return ChattersQuery.Vip(
        login = login!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChattersQuery.Vip,
    ) {
      // The login is written back as a non-null string inside the entry object opened by obj().
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
    }
  }
}

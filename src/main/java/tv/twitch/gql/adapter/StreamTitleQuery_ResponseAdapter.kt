/*
 * Converts the StreamTitleQuery response between JSON and nested Data, User and BroadcastSettings
 * models, each level handled by its own Adapter object. Data reads user with obj().nullable(),
 * User reads broadcastSettings the same way, and BroadcastSettings reads the title string. toJson
 * writes the same keys in the same nesting. user and broadcastSettings may each be null, but once
 * broadcastSettings is an object it must hold a title.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.StreamTitleQuery

object StreamTitleQuery_ResponseAdapter {
  object BroadcastSettings : Adapter<StreamTitleQuery.BroadcastSettings> {
    private val RESPONSE_NAMES: List<String> = listOf("title")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamTitleQuery.BroadcastSettings {
      var title: String? = null
      while(true) {
        // Only the "title" key, at index 0, is read. Any other selectName result ends the loop,
        // leaving title null if the key never appeared.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // title!! throws NullPointerException when no title was read, so a built BroadcastSettings
      // always has a non-null title.
      return StreamTitleQuery.BroadcastSettings(
        title = title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StreamTitleQuery.BroadcastSettings
    ) {
      writer.name("title")
      // value.title cannot be null, so it is written with plain StringAdapter and no nullable()
      // wrapper.
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  object Data : Adapter<StreamTitleQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("user")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamTitleQuery.Data {
      var user: StreamTitleQuery.User? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // A JSON null user and a missing "user" key both leave user null in the resulting Data.
          0 -> user = StreamTitleQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StreamTitleQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StreamTitleQuery.Data
    ) {
      writer.name("user")
      // The key is always written, and nullable() emits a JSON null when value.user is null.
      StreamTitleQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<StreamTitleQuery.User> {
    private val RESPONSE_NAMES: List<String> = listOf("broadcastSettings")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamTitleQuery.User {
      var broadcastSettings: StreamTitleQuery.BroadcastSettings? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // broadcastSettings passes through obj().nullable(), so the user object may hold null
          // here even though title inside it may not be null.
          0 -> broadcastSettings = StreamTitleQuery_ResponseAdapter.BroadcastSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StreamTitleQuery.User(
        broadcastSettings = broadcastSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StreamTitleQuery.User
    ) {
      writer.name("broadcastSettings")
      // This mirrors fromJson, writing null when value.broadcastSettings is null and a nested
      // title object otherwise.
      StreamTitleQuery_ResponseAdapter.BroadcastSettings.obj().nullable().toJson(writer, customScalarAdapters, value.broadcastSettings)
    }
  }
}

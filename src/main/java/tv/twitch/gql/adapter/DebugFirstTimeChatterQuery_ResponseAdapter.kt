/*
 * Converts the debug first-time-chatter query response between JSON and its models. Data reads the
 * two top-level fields and passes each nested object to the ChannelUser or FirstTimeChatterUser
 * adapter, which read flat string fields. Reading matches each JSON key against a fixed name list
 * and dispatches on its index, and writing emits the same keys in the same order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.DebugFirstTimeChatterQuery

object DebugFirstTimeChatterQuery_ResponseAdapter {
  object Data : Adapter<DebugFirstTimeChatterQuery.Data> {
    /**
     * selectName returns a position in this list, and the when branches below are keyed to those
     * positions, so reordering the list without the branches would put values into the wrong
     * fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("channelUser", "firstTimeChatterUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DebugFirstTimeChatterQuery.Data {
      var channelUser: DebugFirstTimeChatterQuery.ChannelUser? = null
      var firstTimeChatterUser: DebugFirstTimeChatterQuery.FirstTimeChatterUser? = null

      // The loop runs while selectName returns a listed index and stops on any other result, so
      // keys may arrive in any order and a key seen twice keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null channelUser, and obj() enters and leaves the
          // nested object around the ChannelUser adapter.
          0 -> channelUser = DebugFirstTimeChatterQuery_ResponseAdapter.ChannelUser.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> firstTimeChatterUser = DebugFirstTimeChatterQuery_ResponseAdapter.FirstTimeChatterUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A field whose key never appears stays null, so a missing object and an explicit null give
      // the same result.
      return DebugFirstTimeChatterQuery.Data(
        channelUser = channelUser,
        firstTimeChatterUser = firstTimeChatterUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DebugFirstTimeChatterQuery.Data,
    ) {
      // Null values are written as JSON null rather than dropped, so the output always carries
      // both keys.
      writer.name("channelUser")
      DebugFirstTimeChatterQuery_ResponseAdapter.ChannelUser.obj().nullable().toJson(writer, customScalarAdapters, value.channelUser)
      writer.name("firstTimeChatterUser")
      DebugFirstTimeChatterQuery_ResponseAdapter.FirstTimeChatterUser.obj().nullable().toJson(writer, customScalarAdapters, value.firstTimeChatterUser)
    }
  }

  object ChannelUser : Adapter<DebugFirstTimeChatterQuery.ChannelUser> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DebugFirstTimeChatterQuery.ChannelUser {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id is required, so if its key never appeared the !! throws NullPointerException instead of
      // building the object.
      return DebugFirstTimeChatterQuery.ChannelUser(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DebugFirstTimeChatterQuery.ChannelUser,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object FirstTimeChatterUser : Adapter<DebugFirstTimeChatterQuery.FirstTimeChatterUser> {
    val RESPONSE_NAMES: List<String> = listOf("displayName", "id", "login")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DebugFirstTimeChatterQuery.FirstTimeChatterUser {
      var displayName: String? = null
      var id: String? = null
      var login: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three strings are required: an object holding only displayName and id gets through the
      // loop but fails at login!! with NullPointerException.
      return DebugFirstTimeChatterQuery.FirstTimeChatterUser(
        displayName = displayName!!,
        id = id!!,
        login = login!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DebugFirstTimeChatterQuery.FirstTimeChatterUser,
    ) {
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
    }
  }
}

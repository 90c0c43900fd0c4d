/*
 * Converts the debug sub-notice query response between JSON and its models. Data reads the
 * channelUser and senderUser fields and passes each nested object to its own adapter, which reads
 * flat string fields. Reading matches each JSON key against a fixed name list and dispatches on
 * its index, and writing emits the same keys in that order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.DebugSubNoticeQuery

object DebugSubNoticeQuery_ResponseAdapter {
  object Data : Adapter<DebugSubNoticeQuery.Data> {
    /**
     * The when branches below are keyed to positions in this list, so the list and the branches
     * must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("channelUser", "senderUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DebugSubNoticeQuery.Data {
      var channelUser: DebugSubNoticeQuery.ChannelUser? = null
      var senderUser: DebugSubNoticeQuery.SenderUser? = null

      // Keys may arrive in any order; the loop ends on the first selectName result that is not a
      // listed index.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() maps a JSON null to a null channelUser, and obj() handles entering and
          // leaving the nested object.
          0 -> channelUser = DebugSubNoticeQuery_ResponseAdapter.ChannelUser.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> senderUser = DebugSubNoticeQuery_ResponseAdapter.SenderUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Either field stays null when its key is absent, so a missing object and an explicit null
      // give the same result.
      return DebugSubNoticeQuery.Data(
        channelUser = channelUser,
        senderUser = senderUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DebugSubNoticeQuery.Data,
    ) {
      // Both keys are always written, and a null user becomes JSON null.
      writer.name("channelUser")
      DebugSubNoticeQuery_ResponseAdapter.ChannelUser.obj().nullable().toJson(writer, customScalarAdapters, value.channelUser)
      writer.name("senderUser")
      DebugSubNoticeQuery_ResponseAdapter.SenderUser.obj().nullable().toJson(writer, customScalarAdapters, value.senderUser)
    }
  }

  object ChannelUser : Adapter<DebugSubNoticeQuery.ChannelUser> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DebugSubNoticeQuery.ChannelUser {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id is required, so its !! throws NullPointerException when the key was never read.
      return DebugSubNoticeQuery.ChannelUser(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DebugSubNoticeQuery.ChannelUser,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object SenderUser : Adapter<DebugSubNoticeQuery.SenderUser> {
    /**
     * Positions 0, 1 and 2 here match the when branches that fill displayName, id and login.
     */
    val RESPONSE_NAMES: List<String> = listOf("displayName", "id", "login")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DebugSubNoticeQuery.SenderUser {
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

      // Every sender field is required: for example, an object without login fails at login!! with
      // NullPointerException.
      return DebugSubNoticeQuery.SenderUser(
        displayName = displayName!!,
        id = id!!,
        login = login!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DebugSubNoticeQuery.SenderUser,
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

/*
 * Converts the LastUnbanRequestQuery response between JSON and Kotlin objects. The top-level Data
 * holds two independent, nullable branches: user → channel → self → lastUnbanRequest → resolvedBy,
 * and chatRoomBanStatus. Each adapter reads its own keys and hands nested objects to the next
 * adapter through obj().nullable(), so a null at any level becomes a null property. Required
 * fields sit only at the leaves: id, status and createdAt in LastUnbanRequest, id in ResolvedBy,
 * and createdAt in ChatRoomBanStatus. Both createdAt values use the Time custom scalar, whose
 * adapter is looked up in customScalarAdapters for reading and for writing.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.LastUnbanRequestQuery
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.UnbanRequestStatus
import tv.twitch.gql.type.adapter.UnbanRequestStatus_ResponseAdapter

object LastUnbanRequestQuery_ResponseAdapter {
  object Data : Adapter<LastUnbanRequestQuery.Data> {
    /**
     * The index of each name selects the when branch in fromJson: user is 0 and chatRoomBanStatus
     * is 1.
     */
    val RESPONSE_NAMES: List<String> = listOf("user", "chatRoomBanStatus")

    /**
     * Both branches are optional and are parsed independently, so the response may carry one, both
     * or neither. {"chatRoomBanStatus": null} yields Data(user = null, chatRoomBanStatus = null)
     * without error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastUnbanRequestQuery.Data {
      var user: LastUnbanRequestQuery.User? = null
      var chatRoomBanStatus: LastUnbanRequestQuery.ChatRoomBanStatus? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = LastUnbanRequestQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> chatRoomBanStatus = LastUnbanRequestQuery_ResponseAdapter.ChatRoomBanStatus.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LastUnbanRequestQuery.Data(
        user = user,
        chatRoomBanStatus = chatRoomBanStatus
      )
    }

    /**
     * Always writes both keys, user first and then chatRoomBanStatus, with explicit nulls for any
     * missing branch.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LastUnbanRequestQuery.Data,
    ) {
      writer.name("user")
      LastUnbanRequestQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
      writer.name("chatRoomBanStatus")
      LastUnbanRequestQuery_ResponseAdapter.ChatRoomBanStatus.obj().nullable().toJson(writer, customScalarAdapters, value.chatRoomBanStatus)
    }
  }

  object User : Adapter<LastUnbanRequestQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastUnbanRequestQuery.User {
      var channel: LastUnbanRequestQuery.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> channel = LastUnbanRequestQuery_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LastUnbanRequestQuery.User(
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LastUnbanRequestQuery.User,
    ) {
      writer.name("channel")
      LastUnbanRequestQuery_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  object Channel : Adapter<LastUnbanRequestQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("self")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastUnbanRequestQuery.Channel {
      var self: LastUnbanRequestQuery.Self? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> self = LastUnbanRequestQuery_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LastUnbanRequestQuery.Channel(
        self = self
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LastUnbanRequestQuery.Channel,
    ) {
      writer.name("self")
      LastUnbanRequestQuery_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
    }
  }

  object Self : Adapter<LastUnbanRequestQuery.Self> {
    val RESPONSE_NAMES: List<String> = listOf("lastUnbanRequest")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastUnbanRequestQuery.Self {
      var lastUnbanRequest: LastUnbanRequestQuery.LastUnbanRequest? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> lastUnbanRequest = LastUnbanRequestQuery_ResponseAdapter.LastUnbanRequest.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LastUnbanRequestQuery.Self(
        lastUnbanRequest = lastUnbanRequest
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LastUnbanRequestQuery.Self,
    ) {
      writer.name("lastUnbanRequest")
      LastUnbanRequestQuery_ResponseAdapter.LastUnbanRequest.obj().nullable().toJson(writer, customScalarAdapters, value.lastUnbanRequest)
    }
  }

  object LastUnbanRequest : Adapter<LastUnbanRequestQuery.LastUnbanRequest> {
    /**
     * These five names map to indices 0 to 4 in fromJson. Any change to this list must be matched
     * there and in the write order of toJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "status", "createdAt", "resolverMessage", "resolvedBy")

    /**
     * Each field starts as null, so the !! checks below can detect required keys that never
     * appeared.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastUnbanRequestQuery.LastUnbanRequest {
      var id: String? = null
      var status: UnbanRequestStatus? = null
      var createdAt: String? = null
      var resolverMessage: String? = null
      var resolvedBy: LastUnbanRequestQuery.ResolvedBy? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> status = UnbanRequestStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // createdAt is read through the adapter registered for Time, so its String form depends
          // on that registration.
          2 -> createdAt = customScalarAdapters.responseAdapterFor<String>(Time.type).fromJson(reader, customScalarAdapters)
          3 -> resolverMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // resolvedBy is nested one level deeper and is optional, so a request with no resolver
          // object still parses.
          4 -> resolvedBy = LastUnbanRequestQuery_ResponseAdapter.ResolvedBy.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id, status and createdAt are required and throw NullPointerException when missing, while
      // resolverMessage and resolvedBy may stay null. For example, a request carrying only id,
      // status and createdAt gives resolverMessage = null and resolvedBy = null.
      return LastUnbanRequestQuery.LastUnbanRequest(
        id = id!!,
        status = status!!,
        createdAt = createdAt!!,
        resolverMessage = resolverMessage,
        resolvedBy = resolvedBy
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LastUnbanRequestQuery.LastUnbanRequest,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("status")
      UnbanRequestStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("createdAt")
      // Uses the same Time lookup as fromJson, so the value is written by the same registered
      // adapter that reads it.
      customScalarAdapters.responseAdapterFor<String>(Time.type).toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("resolverMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.resolverMessage)
      writer.name("resolvedBy")
      LastUnbanRequestQuery_ResponseAdapter.ResolvedBy.obj().nullable().toJson(writer, customScalarAdapters, value.resolvedBy)
    }
  }

  /**
   * ResolvedBy carries only a required id. If a resolvedBy object is present but lacks id, reading
   * the whole LastUnbanRequest fails.
   */
  object ResolvedBy : Adapter<LastUnbanRequestQuery.ResolvedBy> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastUnbanRequestQuery.ResolvedBy {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LastUnbanRequestQuery.ResolvedBy(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LastUnbanRequestQuery.ResolvedBy,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * ChatRoomBanStatus sits beside user in Data, not under it, and requires createdAt whenever the
   * object is non-null.
   */
  object ChatRoomBanStatus : Adapter<LastUnbanRequestQuery.ChatRoomBanStatus> {
    val RESPONSE_NAMES: List<String> = listOf("createdAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastUnbanRequestQuery.ChatRoomBanStatus {
      var createdAt: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> createdAt = customScalarAdapters.responseAdapterFor<String>(Time.type).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LastUnbanRequestQuery.ChatRoomBanStatus(
        createdAt = createdAt!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LastUnbanRequestQuery.ChatRoomBanStatus,
    ) {
      writer.name("createdAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).toJson(writer, customScalarAdapters, value.createdAt)
    }
  }
}

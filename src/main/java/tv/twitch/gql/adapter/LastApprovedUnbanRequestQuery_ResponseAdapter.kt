/*
 * Converts the LastApprovedUnbanRequestQuery response between JSON and Kotlin objects along data →
 * user → channel → self → lastUnbanRequest. Every level above lastUnbanRequest is nullable and is
 * parsed through obj().nullable(), so a null at any step ends the chain with a null property
 * instead of an exception. LastUnbanRequest is the only object with required fields: id and status
 * must be present, while resolverMessage may be null. The status value is handled by
 * UnbanRequestStatus_ResponseAdapter, and each toJson writes its keys in a fixed order, including
 * explicit nulls.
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
import tv.twitch.gql.LastApprovedUnbanRequestQuery
import tv.twitch.gql.type.UnbanRequestStatus
import tv.twitch.gql.type.adapter.UnbanRequestStatus_ResponseAdapter

object LastApprovedUnbanRequestQuery_ResponseAdapter {
  object Data : Adapter<LastApprovedUnbanRequestQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastApprovedUnbanRequestQuery.Data {
      var user: LastApprovedUnbanRequestQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For {"user": null} the result is Data(user = null), and nothing below user is read.
          0 -> user = LastApprovedUnbanRequestQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LastApprovedUnbanRequestQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LastApprovedUnbanRequestQuery.Data,
    ) {
      writer.name("user")
      LastApprovedUnbanRequestQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<LastApprovedUnbanRequestQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastApprovedUnbanRequestQuery.User {
      var channel: LastApprovedUnbanRequestQuery.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> channel = LastApprovedUnbanRequestQuery_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LastApprovedUnbanRequestQuery.User(
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LastApprovedUnbanRequestQuery.User,
    ) {
      writer.name("channel")
      LastApprovedUnbanRequestQuery_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  /**
   * Channel has the same single-nullable-child shape as User and Self; only the type it produces
   * differs.
   */
  object Channel : Adapter<LastApprovedUnbanRequestQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("self")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastApprovedUnbanRequestQuery.Channel {
      var self: LastApprovedUnbanRequestQuery.Self? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> self = LastApprovedUnbanRequestQuery_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LastApprovedUnbanRequestQuery.Channel(
        self = self
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LastApprovedUnbanRequestQuery.Channel,
    ) {
      writer.name("self")
      LastApprovedUnbanRequestQuery_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
    }
  }

  object Self : Adapter<LastApprovedUnbanRequestQuery.Self> {
    val RESPONSE_NAMES: List<String> = listOf("lastUnbanRequest")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastApprovedUnbanRequestQuery.Self {
      var lastUnbanRequest: LastApprovedUnbanRequestQuery.LastUnbanRequest? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> lastUnbanRequest = LastApprovedUnbanRequestQuery_ResponseAdapter.LastUnbanRequest.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LastApprovedUnbanRequestQuery.Self(
        lastUnbanRequest = lastUnbanRequest
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LastApprovedUnbanRequestQuery.Self,
    ) {
      writer.name("lastUnbanRequest")
      LastApprovedUnbanRequestQuery_ResponseAdapter.LastUnbanRequest.obj().nullable().toJson(writer, customScalarAdapters, value.lastUnbanRequest)
    }
  }

  object LastUnbanRequest : Adapter<LastApprovedUnbanRequestQuery.LastUnbanRequest> {
    val RESPONSE_NAMES: List<String> = listOf("id", "status", "resolverMessage")

    /**
     * The three fields are filled in whatever order their keys arrive, with each name's index in
     * RESPONSE_NAMES choosing the branch. A later duplicate key overwrites an earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastApprovedUnbanRequestQuery.LastUnbanRequest {
      var id: String? = null
      var status: UnbanRequestStatus? = null
      var resolverMessage: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The status is converted by UnbanRequestStatus_ResponseAdapter, so the handling of each
          // status string is decided by that adapter and not by this loop.
          1 -> status = UnbanRequestStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> resolverMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id and status are checked with !!, so an object that lacks either one throws
      // NullPointerException. An object carrying only id and status still parses, with
      // resolverMessage = null.
      return LastApprovedUnbanRequestQuery.LastUnbanRequest(
        id = id!!,
        status = status!!,
        resolverMessage = resolverMessage
      )
    }

    /**
     * Writes keys in the same order as RESPONSE_NAMES, and writes resolverMessage even when it is
     * null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LastApprovedUnbanRequestQuery.LastUnbanRequest,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("status")
      UnbanRequestStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("resolverMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.resolverMessage)
    }
  }
}

/*
 * Parses and re-emits the WhisperPermissionsQuery response as a chain of nested adapters. Data
 * holds user and whisperThread, User holds self, Self holds whisperPermissions with the receive
 * and send enums, and WhisperThread holds the whitelistedUntil Time scalar. Each fromJson walks
 * its object's keys with selectName against its RESPONSE_NAMES, passes nested objects to the next
 * adapter wrapped in obj().nullable(), and builds the data class once the keys run out. Each
 * toJson writes the same keys in the same order. Every field here is nullable, so a missing or
 * null key just leaves null.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.WhisperPermissionsQuery
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.WhisperPermissionType
import tv.twitch.gql.type.adapter.WhisperPermissionType_ResponseAdapter

object WhisperPermissionsQuery_ResponseAdapter {
  object Data : Adapter<WhisperPermissionsQuery.Data> {
    /**
     * The position of each name is the index selectName returns, so reordering this list must be
     * matched by reordering the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("user", "whisperThread")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WhisperPermissionsQuery.Data {
      var user: WhisperPermissionsQuery.User? = null
      var whisperThread: WhisperPermissionsQuery.WhisperThread? = null

      // selectName returns the index of the next known key and skips unknown ones. It returns -1
      // once the object ends, which breaks the loop. A key seen twice overwrites the earlier
      // value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around User.fromJson, and nullable()
          // turns a JSON null into a null user without entering that adapter.
          0 -> user = WhisperPermissionsQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> whisperThread = WhisperPermissionsQuery_ResponseAdapter.WhisperThread.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Keys never seen stay null, so an empty object yields Data(user = null, whisperThread =
      // null) rather than an error.
      return WhisperPermissionsQuery.Data(
        user = user,
        whisperThread = whisperThread
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WhisperPermissionsQuery.Data,
    ) {
      // No beginObject or endObject is called here: the surrounding obj() wrapper or caller owns
      // the braces, and this method writes only names and values.
      writer.name("user")
      WhisperPermissionsQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
      writer.name("whisperThread")
      WhisperPermissionsQuery_ResponseAdapter.WhisperThread.obj().nullable().toJson(writer, customScalarAdapters, value.whisperThread)
    }
  }

  object User : Adapter<WhisperPermissionsQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("self")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WhisperPermissionsQuery.User {
      var self: WhisperPermissionsQuery.Self? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> self = WhisperPermissionsQuery_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return WhisperPermissionsQuery.User(
        self = self
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WhisperPermissionsQuery.User,
    ) {
      writer.name("self")
      WhisperPermissionsQuery_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
    }
  }

  object Self : Adapter<WhisperPermissionsQuery.Self> {
    val RESPONSE_NAMES: List<String> = listOf("whisperPermissions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WhisperPermissionsQuery.Self {
      var whisperPermissions: WhisperPermissionsQuery.WhisperPermissions? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> whisperPermissions = WhisperPermissionsQuery_ResponseAdapter.WhisperPermissions.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return WhisperPermissionsQuery.Self(
        whisperPermissions = whisperPermissions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WhisperPermissionsQuery.Self,
    ) {
      writer.name("whisperPermissions")
      WhisperPermissionsQuery_ResponseAdapter.WhisperPermissions.obj().nullable().toJson(writer, customScalarAdapters, value.whisperPermissions)
    }
  }

  object WhisperPermissions : Adapter<WhisperPermissionsQuery.WhisperPermissions> {
    val RESPONSE_NAMES: List<String> = listOf("receive", "send")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WhisperPermissionsQuery.WhisperPermissions {
      var receive: WhisperPermissionType? = null
      var send: WhisperPermissionType? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum value is decoded by WhisperPermissionType_ResponseAdapter, and nullable()
          // lets a JSON null through as null.
          0 -> receive = WhisperPermissionType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> send = WhisperPermissionType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return WhisperPermissionsQuery.WhisperPermissions(
        receive = receive,
        send = send
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WhisperPermissionsQuery.WhisperPermissions,
    ) {
      writer.name("receive")
      WhisperPermissionType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.receive)
      writer.name("send")
      WhisperPermissionType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.send)
    }
  }

  object WhisperThread : Adapter<WhisperPermissionsQuery.WhisperThread> {
    val RESPONSE_NAMES: List<String> = listOf("whitelistedUntil")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WhisperPermissionsQuery.WhisperThread {
      var whitelistedUntil: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // whitelistedUntil uses whatever adapter is registered for the Time custom scalar and is
          // typed as String. toJson uses the same lookup, so the value round-trips through one
          // adapter.
          0 -> whitelistedUntil = customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return WhisperPermissionsQuery.WhisperThread(
        whitelistedUntil = whitelistedUntil
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WhisperPermissionsQuery.WhisperThread,
    ) {
      writer.name("whitelistedUntil")
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer, customScalarAdapters, value.whitelistedUntil)
    }
  }
}

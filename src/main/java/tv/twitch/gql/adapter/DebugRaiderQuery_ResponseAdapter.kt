/*
 * Converts the debug raider query response between JSON and its models. Data reads the optional
 * top-level user and passes the nested object to the User adapter, which reads three required
 * strings and an optional profile image URL. Both directions use the same key names in the same
 * order.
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
import tv.twitch.gql.DebugRaiderQuery

object DebugRaiderQuery_ResponseAdapter {
  object Data : Adapter<DebugRaiderQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DebugRaiderQuery.Data {
      var user: DebugRaiderQuery.User? = null

      // Each key is dispatched by its position in RESPONSE_NAMES and the loop stops on any
      // unlisted result; a missing or null user leaves user null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = DebugRaiderQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DebugRaiderQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DebugRaiderQuery.Data,
    ) {
      writer.name("user")
      DebugRaiderQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<DebugRaiderQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("displayName", "id", "login", "profileImageURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DebugRaiderQuery.User {
      var displayName: String? = null
      var id: String? = null
      var login: String? = null
      var profileImageURL: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          // The nullable string adapter lets a JSON null through, and a missing key also leaves
          // the value null, so unlike the three fields above it never fails.
          3 -> profileImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // displayName, id and login are required: if any key is missing, its !! throws
      // NullPointerException.
      return DebugRaiderQuery.User(
        displayName = displayName!!,
        id = id!!,
        login = login!!,
        profileImageURL = profileImageURL
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DebugRaiderQuery.User,
    ) {
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
      writer.name("profileImageURL")
      // Written even when null, giving "profileImageURL": null rather than omitting the key.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileImageURL)
    }
  }
}

/*
 * Parses and writes the response of UserIdQuery, a nullable user holding a single required id
 * string. Data.fromJson hands the user object to User through obj().nullable(), and User loops on
 * selectName to pick out "id". toJson writes the same two levels back.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UserIdQuery

object UserIdQuery_ResponseAdapter {
  object Data : Adapter<UserIdQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserIdQuery.Data {
      var user: UserIdQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For {"user": null}, nullable() returns null without entering User.fromJson, so
          // Data.user is null.
          0 -> user = UserIdQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserIdQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserIdQuery.Data,
    ) {
      writer.name("user")
      UserIdQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<UserIdQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserIdQuery.User {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only "id" is listed, so any other result from selectName reaches else and ends the
          // loop.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! throws if the user object held no "id" field, so a present user always has an id.
      return UserIdQuery.User(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserIdQuery.User,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}

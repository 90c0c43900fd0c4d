/*
 * Parses the UserCreatorColorQuery response into Data holding an optional User, which in turn
 * holds one optional primaryColorHex string, and writes the same shape back. Data hands the nested
 * "user" object to User through obj().nullable(). As a result, a JSON null user and a JSON null
 * color both come through as Kotlin null rather than as errors.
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
import tv.twitch.gql.UserCreatorColorQuery

object UserCreatorColorQuery_ResponseAdapter {
  object Data : Adapter<UserCreatorColorQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCreatorColorQuery.Data {
      var user: UserCreatorColorQuery.User? = null

      // selectName returns 0 for "user". Any other result ends the loop, leaving user null if the
      // key never appeared.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = UserCreatorColorQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserCreatorColorQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserCreatorColorQuery.Data,
    ) {
      writer.name("user")
      UserCreatorColorQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<UserCreatorColorQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("primaryColorHex")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCreatorColorQuery.User {
      var primaryColorHex: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts JSON null. If the key is missing, primaryColorHex also
          // stays null, so callers cannot tell an absent color from a null one.
          0 -> primaryColorHex = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserCreatorColorQuery.User(
        primaryColorHex = primaryColorHex
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserCreatorColorQuery.User,
    ) {
      writer.name("primaryColorHex")
      // A null color is written back as an explicit JSON null rather than being omitted.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryColorHex)
    }
  }
}

/*
 * Parses and writes the response of UserExistsQuery, a single top-level isUsernameAvailable flag.
 * fromJson loops on selectName and keeps the value of the one matching field; toJson writes it
 * back under the same name.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.UserExistsQuery

object UserExistsQuery_ResponseAdapter {
  object Data : Adapter<UserExistsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("isUsernameAvailable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserExistsQuery.Data {
      var isUsernameAvailable: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableBooleanAdapter accepts a JSON null, so both a null value and a missing field
          // give a Data whose flag is null.
          0 -> isUsernameAvailable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserExistsQuery.Data(
        isUsernameAvailable = isUsernameAvailable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserExistsQuery.Data,
    ) {
      writer.name("isUsernameAvailable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isUsernameAvailable)
    }
  }
}

/*
 * Reads and writes the JSON response of UnmodUserMutation through three nested adapters. Data
 * holds a nullable unmodUser, UnmodUser holds only a nullable error, and Error holds a required
 * code decoded by UnmodUserErrorCode_ResponseAdapter. Each fromJson loops over its object's
 * fields, passes each recognised value to the adapter one level down, then builds its result. Each
 * toJson writes the same fields in the same order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UnmodUserMutation
import tv.twitch.gql.type.UnmodUserErrorCode
import tv.twitch.gql.type.adapter.UnmodUserErrorCode_ResponseAdapter

object UnmodUserMutation_ResponseAdapter {
  object Data : Adapter<UnmodUserMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("unmodUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnmodUserMutation.Data {
      var unmodUser: UnmodUserMutation.UnmodUser? = null

      // selectName gives the position of the next field's name in RESPONSE_NAMES. Any other result
      // ends the loop, so an absent unmodUser stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> unmodUser = UnmodUserMutation_ResponseAdapter.UnmodUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UnmodUserMutation.Data(
        unmodUser = unmodUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnmodUserMutation.Data,
    ) {
      writer.name("unmodUser")
      UnmodUserMutation_ResponseAdapter.UnmodUser.obj().nullable().toJson(writer, customScalarAdapters, value.unmodUser)
    }
  }

  object UnmodUser : Adapter<UnmodUserMutation.UnmodUser> {
    /**
     * With error as its only field, a parsed UnmodUser whose error is absent or JSON null carries
     * no data at all.
     */
    val RESPONSE_NAMES: List<String> = listOf("error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnmodUserMutation.UnmodUser {
      var error: UnmodUserMutation.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> error = UnmodUserMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UnmodUserMutation.UnmodUser(
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnmodUserMutation.UnmodUser,
    ) {
      // A null error is written as an explicit JSON null rather than left out.
      writer.name("error")
      UnmodUserMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Error : Adapter<UnmodUserMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnmodUserMutation.Error {
      var code: UnmodUserErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = UnmodUserErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // code!! turns an error object that lacks a code field into a NullPointerException rather
      // than an Error with no code.
      return UnmodUserMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnmodUserMutation.Error,
    ) {
      writer.name("code")
      UnmodUserErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}

/*
 * Reads and writes the phone-number deletion response. The path is Data, then a nullable
 * updateUser, then a nullable error, then a required code read by
 * UpdateUserErrorCode_ResponseAdapter. Data and UpdateUser each wrap the next level in obj() and
 * nullable(), so either level can come back as null without failing. Error has no such allowance:
 * once an error object is present, it must contain a code. The toJson methods write the same keys
 * in the same nesting, with braces supplied by obj().
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.DeletePhoneNumberMutation
import tv.twitch.gql.type.UpdateUserErrorCode
import tv.twitch.gql.type.adapter.UpdateUserErrorCode_ResponseAdapter

object DeletePhoneNumberMutation_ResponseAdapter {
  object Data : Adapter<DeletePhoneNumberMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeletePhoneNumberMutation.Data {
      var updateUser: DeletePhoneNumberMutation.UpdateUser? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null or an absent updateUser both leave the field null. nullable() handles the
          // first case, and the initial null value covers the second.
          0 -> updateUser = DeletePhoneNumberMutation_ResponseAdapter.UpdateUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DeletePhoneNumberMutation.Data(
        updateUser = updateUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeletePhoneNumberMutation.Data,
    ) {
      writer.name("updateUser")
      DeletePhoneNumberMutation_ResponseAdapter.UpdateUser.obj().nullable().toJson(writer, customScalarAdapters, value.updateUser)
    }
  }

  object UpdateUser : Adapter<DeletePhoneNumberMutation.UpdateUser> {
    val RESPONSE_NAMES: List<String> = listOf("error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeletePhoneNumberMutation.UpdateUser {
      var error: DeletePhoneNumberMutation.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // With nullable() in place, {"error":null} yields an UpdateUser whose error is null, and
          // so does an empty {}.
          0 -> error = DeletePhoneNumberMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DeletePhoneNumberMutation.UpdateUser(
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeletePhoneNumberMutation.UpdateUser,
    ) {
      writer.name("error")
      DeletePhoneNumberMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Error : Adapter<DeletePhoneNumberMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeletePhoneNumberMutation.Error {
      var code: UpdateUserErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The code value is converted by UpdateUserErrorCode_ResponseAdapter. Whatever that
          // adapter returns is stored unchanged.
          0 -> code = UpdateUserErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the error object has no code key, !! throws NullPointerException, so an Error is never
      // built without a code.
      return DeletePhoneNumberMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeletePhoneNumberMutation.Error,
    ) {
      writer.name("code")
      // The code is written with the same adapter that reads it, so reading and writing stay
      // symmetric.
      UpdateUserErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}

/*
 * Decodes the UsernameResetMutation response and writes it back in the same shape: Data holds an
 * optional resetUsername, which holds an optional error, which holds a required code. Each level
 * is read by its own adapter through obj(), and nullable() is applied at both optional levels so a
 * JSON null stops the descent there. The code is turned into the ResetUsernameErrorCode type by
 * its own response adapter.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UsernameResetMutation
import tv.twitch.gql.type.ResetUsernameErrorCode
import tv.twitch.gql.type.adapter.ResetUsernameErrorCode_ResponseAdapter

object UsernameResetMutation_ResponseAdapter {
  object Data : Adapter<UsernameResetMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("resetUsername")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsernameResetMutation.Data {
      // Null when the key is absent or the server returned JSON null for the mutation result.
      var resetUsername: UsernameResetMutation.ResetUsername? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() handles a JSON null before ResetUsername runs, so ResetUsername only ever
          // sees an object.
          0 -> resetUsername = UsernameResetMutation_ResponseAdapter.ResetUsername.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UsernameResetMutation.Data(
        resetUsername = resetUsername
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UsernameResetMutation.Data,
    ) {
      writer.name("resetUsername")
      UsernameResetMutation_ResponseAdapter.ResetUsername.obj().nullable().toJson(writer, customScalarAdapters, value.resetUsername)
    }
  }

  object ResetUsername : Adapter<UsernameResetMutation.ResetUsername> {
    val RESPONSE_NAMES: List<String> = listOf("error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsernameResetMutation.ResetUsername {
      // When the JSON has no error key or its value is null, error stays null.
      var error: UsernameResetMutation.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The error object is optional, unlike the code inside it.
          0 -> error = UsernameResetMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UsernameResetMutation.ResetUsername(
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UsernameResetMutation.ResetUsername,
    ) {
      writer.name("error")
      UsernameResetMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Error : Adapter<UsernameResetMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsernameResetMutation.Error {
      var code: ResetUsernameErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum adapter maps the JSON value to a ResetUsernameErrorCode, and the code key
          // must be present.
          0 -> code = ResetUsernameErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An error object without code reads through the loop and then fails here on !! with a
      // NullPointerException.
      return UsernameResetMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UsernameResetMutation.Error,
    ) {
      writer.name("code")
      ResetUsernameErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}

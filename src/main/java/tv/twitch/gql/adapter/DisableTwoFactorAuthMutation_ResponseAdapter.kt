/*
 * Translates the DisableTwoFactorAuthMutation response between JSON and model objects. Data wraps
 * an optional disableTwoFactor result, that result wraps an optional error, and the error carries
 * a required code and a required message. Parsing walks down through Data, DisableTwoFactor and
 * Error using obj().nullable() adapters for the nested objects. Writing retraces the same path and
 * emits each key in a fixed order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.DisableTwoFactorAuthMutation
import tv.twitch.gql.type.adapter.DisableTwoFactorErrorCode_ResponseAdapter

object DisableTwoFactorAuthMutation_ResponseAdapter {
  object Data : Adapter<DisableTwoFactorAuthMutation.Data> {
    /**
     * There is a single key at index 0; selectName skips any other key in the object.
     */
    val RESPONSE_NAMES: List<String> = listOf("disableTwoFactor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisableTwoFactorAuthMutation.Data {
      var disableTwoFactor: DisableTwoFactorAuthMutation.DisableTwoFactor? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> disableTwoFactor = DisableTwoFactorAuthMutation_ResponseAdapter.DisableTwoFactor.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DisableTwoFactorAuthMutation.Data(
        disableTwoFactor = disableTwoFactor
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DisableTwoFactorAuthMutation.Data,
    ) {
      writer.name("disableTwoFactor")
      DisableTwoFactorAuthMutation_ResponseAdapter.DisableTwoFactor.obj().nullable().toJson(writer, customScalarAdapters, value.disableTwoFactor)
    }
  }

  object DisableTwoFactor : Adapter<DisableTwoFactorAuthMutation.DisableTwoFactor> {
    val RESPONSE_NAMES: List<String> = listOf("error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisableTwoFactorAuthMutation.DisableTwoFactor {
      var error: DisableTwoFactorAuthMutation.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // error may be null or missing; in either case the DisableTwoFactor result is built with
          // error set to null.
          0 -> error = DisableTwoFactorAuthMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DisableTwoFactorAuthMutation.DisableTwoFactor(
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DisableTwoFactorAuthMutation.DisableTwoFactor,
    ) {
      writer.name("error")
      DisableTwoFactorAuthMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Error : Adapter<DisableTwoFactorAuthMutation.Error> {
    /**
     * There are two names, so selectName yields 0 for "code" and 1 for "message". The keys can
     * arrive in whatever order the JSON has them.
     */
    val RESPONSE_NAMES: List<String> = listOf("code", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisableTwoFactorAuthMutation.Error {
      var code: tv.twitch.gql.type.DisableTwoFactorErrorCode? = null
      var message: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The code value goes through the DisableTwoFactorErrorCode adapter, which converts it
          // to and from tv.twitch.gql.type.DisableTwoFactorErrorCode.
          0 -> code = DisableTwoFactorErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are required. An object with a code but no message, or the reverse, throws
      // NullPointerException at the matching !!, so a partial error object fails the parse.
      return DisableTwoFactorAuthMutation.Error(
        code = code!!,
        message = message!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DisableTwoFactorAuthMutation.Error,
    ) {
      // Keys are always written as code then message, whatever order they were read in.
      writer.name("code")
      DisableTwoFactorErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}

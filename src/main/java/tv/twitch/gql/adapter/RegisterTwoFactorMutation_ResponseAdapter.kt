/*
 * Converts the JSON response of the two-factor registration mutation into
 * RegisterTwoFactorMutation models and back. Data reads registerTwoFactor through the
 * RegisterTwoFactor adapter, whose only field is an optional error read through Error. Writing
 * walks the same nesting, and no adapter keeps state beyond its list of field names.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.RegisterTwoFactorMutation
import tv.twitch.gql.type.RegisterTwoFactorErrorCode
import tv.twitch.gql.type.adapter.RegisterTwoFactorErrorCode_ResponseAdapter

object RegisterTwoFactorMutation_ResponseAdapter {
  object Data : Adapter<RegisterTwoFactorMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("registerTwoFactor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RegisterTwoFactorMutation.Data {
      var _registerTwoFactor: RegisterTwoFactorMutation.RegisterTwoFactor? = null
      while (true) {
        // Index 0 is the only match. When the key is missing, the result holds a null
        // registerTwoFactor instead of throwing.
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null here is handled by nullable(), so the nested adapter is never entered and
          // null is stored.
          0 -> _registerTwoFactor =
              RegisterTwoFactor.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RegisterTwoFactorMutation.Data(_registerTwoFactor)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RegisterTwoFactorMutation.Data,
    ) {
      writer.name("registerTwoFactor")
      RegisterTwoFactor.obj().nullable().toJson(writer, customScalarAdapters, value.registerTwoFactor)
    }
  }

  object Error : Adapter<RegisterTwoFactorMutation.Error> {
    private val RESPONSE_NAMES: List<String> = listOf("code", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RegisterTwoFactorMutation.Error {
      var _code: RegisterTwoFactorErrorCode? = null
      var _message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = RegisterTwoFactorErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws when its key was absent. For example, an error object holding only
      // "message" leaves _code null, and the first !! fails the parse after the loop finishes.
      return RegisterTwoFactorMutation.Error(
        code = _code!!,
        message = _message!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RegisterTwoFactorMutation.Error,
    ) {
      writer.name("code")
      // Field order is fixed, code before message, so written output does not preserve the order
      // of the input.
      RegisterTwoFactorErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  object RegisterTwoFactor : Adapter<RegisterTwoFactorMutation.RegisterTwoFactor> {
    /**
     * Only the error field is read from this object, so the model has nothing else to carry.
     */
    private val RESPONSE_NAMES: List<String> = listOf("error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RegisterTwoFactorMutation.RegisterTwoFactor {
      var _error: RegisterTwoFactorMutation.Error? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null error become a Kotlin null, and a missing key also leaves
          // it null.
          0 -> _error = Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RegisterTwoFactorMutation.RegisterTwoFactor(
        error = _error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RegisterTwoFactorMutation.RegisterTwoFactor,
    ) {
      // The error key is written even when the value is null, as an explicit JSON null.
      writer.name("error")
      Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }
}

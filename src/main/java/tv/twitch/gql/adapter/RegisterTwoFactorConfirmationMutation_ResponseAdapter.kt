/*
 * Converts the JSON response of the two-factor confirmation mutation into
 * RegisterTwoFactorConfirmationMutation model objects and back. Data reads the top-level field and
 * passes its nested object to RegisterTwoFactorConfirmation, which passes its own nested error
 * object to Error. toJson follows the same chain, writing each field name before its value. Each
 * adapter is a stateless object whose only field is its fixed list of names, and each fromJson
 * keeps the last value read for a name.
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
import tv.twitch.gql.RegisterTwoFactorConfirmationMutation
import tv.twitch.gql.type.RegisterTwoFactorConfirmationErrorCode
import tv.twitch.gql.type.adapter.RegisterTwoFactorConfirmationErrorCode_ResponseAdapter

object RegisterTwoFactorConfirmationMutation_ResponseAdapter {
  object Data : Adapter<RegisterTwoFactorConfirmationMutation.Data> {
    /**
     * Position in this list is the index selectName returns, so it must match the branch numbers
     * in the when below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("registerTwoFactorConfirmation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RegisterTwoFactorConfirmationMutation.Data {
      var _registerTwoFactorConfirmation: RegisterTwoFactorConfirmationMutation.RegisterTwoFactorConfirmation? = null
      while (true) {
        // The loop ends on any result other than a listed index. A field never seen stays null, so
        // a response lacking this key yields Data with a null field rather than failing.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter in the object's begin and end markers, and nullable()
          // turns a JSON null into a Kotlin null before the inner adapter is reached.
          0 -> _registerTwoFactorConfirmation =
              RegisterTwoFactorConfirmation.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RegisterTwoFactorConfirmationMutation.Data(_registerTwoFactorConfirmation)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RegisterTwoFactorConfirmationMutation.Data,
    ) {
      writer.name("registerTwoFactorConfirmation")
      RegisterTwoFactorConfirmation.obj().nullable().toJson(writer, customScalarAdapters, value.registerTwoFactorConfirmation)
    }
  }

  object Error : Adapter<RegisterTwoFactorConfirmationMutation.Error> {
    private val RESPONSE_NAMES: List<String> = listOf("code", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RegisterTwoFactorConfirmationMutation.Error {
      var _code: RegisterTwoFactorConfirmationErrorCode? = null
      var _message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = RegisterTwoFactorConfirmationErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required. If the error object lacks either key, for example holding only
      // "message", that variable is still null and the !! throws, so a partial error object fails
      // the whole parse.
      return RegisterTwoFactorConfirmationMutation.Error(
        code = _code!!,
        message = _message!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RegisterTwoFactorConfirmationMutation.Error,
    ) {
      // Fields are written in a fixed order, code then message, whatever order they arrived in
      // when read.
      writer.name("code")
      RegisterTwoFactorConfirmationErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  object RegisterTwoFactorConfirmation : Adapter<RegisterTwoFactorConfirmationMutation.RegisterTwoFactorConfirmation> {
    private val RESPONSE_NAMES: List<String> = listOf("accessToken", "error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RegisterTwoFactorConfirmationMutation.RegisterTwoFactorConfirmation {
      var _accessToken: String? = null
      var _error: RegisterTwoFactorConfirmationMutation.Error? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and a missing key both leave accessToken null, so the model cannot tell
          // the two apart.
          0 -> _accessToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Error here is the sibling adapter above. A null or absent error gives a null field.
          1 -> _error = Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RegisterTwoFactorConfirmationMutation.RegisterTwoFactorConfirmation(
        accessToken = _accessToken,
        error = _error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RegisterTwoFactorConfirmationMutation.RegisterTwoFactorConfirmation,
    ) {
      // Both keys are always written, with an explicit JSON null when the value is null, so a
      // round trip turns an absent key into a null one.
      writer.name("accessToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accessToken)
      writer.name("error")
      Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }
}

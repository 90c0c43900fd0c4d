/*
 * Converts the JSON result of the verification-code validation mutation to and from the
 * ValidateVerificationCodeMutation model classes, with one adapter object for each nesting level.
 * Data reads the single root field and passes its object to ValidateVerificationCode, which passes
 * its two optional sub-objects to Error and Request. Each fromJson gathers fields into local
 * nullable variables while selectName matches listed names, then builds the model in one step.
 * Each toJson writes the same names back in list order. The objects keep no state of their own, so
 * any adapter can be called on its own for its level.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ValidateVerificationCodeMutation
import tv.twitch.gql.type.ValidateVerificationCodeErrorCode
import tv.twitch.gql.type.VerificationStatus
import tv.twitch.gql.type.adapter.ValidateVerificationCodeErrorCode_ResponseAdapter
import tv.twitch.gql.type.adapter.VerificationStatus_ResponseAdapter

object ValidateVerificationCodeMutation_ResponseAdapter {
  /**
   * Holds only an optional error code, so a missing or null code field gives Error(code = null)
   * rather than a failure.
   */
  object Error : Adapter<ValidateVerificationCodeMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateVerificationCodeMutation.Error {
      var code: ValidateVerificationCodeErrorCode? = null

      // Fields are accepted in whatever order the server sends them, and the loop ends as soon as
      // selectName returns something other than a listed index.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = ValidateVerificationCodeErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ValidateVerificationCodeMutation.Error(
        code = code
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ValidateVerificationCodeMutation.Error,
    ) {
      writer.name("code")
      // nullable() writes a null code as an explicit JSON null, so the "code" name is always
      // present in the output.
      ValidateVerificationCodeErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.code)
    }
  }

  object Request : Adapter<ValidateVerificationCodeMutation.Request> {
    val RESPONSE_NAMES: List<String> = listOf("status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateVerificationCodeMutation.Request {
      var status: VerificationStatus? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // status is read without nullable(), unlike the error code above.
          0 -> status = VerificationStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A Request object that never contains "status" reaches this !! with a null and throws
      // NullPointerException.
      return ValidateVerificationCodeMutation.Request(
        status = status!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ValidateVerificationCodeMutation.Request,
    ) {
      writer.name("status")
      VerificationStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }

  object ValidateVerificationCode : Adapter<ValidateVerificationCodeMutation.ValidateVerificationCode> {
    /**
     * selectName returns a position in this list, so the when branches depend on its order:
     * "error" is 0 and "request" is 1, and reordering the names means renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("error", "request")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateVerificationCodeMutation.ValidateVerificationCode {
      var error: ValidateVerificationCodeMutation.Error? = null
      var request: ValidateVerificationCodeMutation.Request? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around Error.fromJson, and nullable()
          // turns a JSON null into a null error without calling Error at all.
          0 -> error = ValidateVerificationCodeMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> request = ValidateVerificationCodeMutation_ResponseAdapter.Request.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields may stay null; for example an empty object {} yields
      // ValidateVerificationCode(error = null, request = null).
      return ValidateVerificationCodeMutation.ValidateVerificationCode(
        error = error,
        request = request
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ValidateVerificationCodeMutation.ValidateVerificationCode,
    ) {
      // Null sub-objects are still written as JSON nulls, so both names always appear, in the same
      // order as RESPONSE_NAMES.
      writer.name("error")
      ValidateVerificationCodeMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
      writer.name("request")
      ValidateVerificationCodeMutation_ResponseAdapter.Request.obj().nullable().toJson(writer, customScalarAdapters, value.request)
    }
  }

  object Data : Adapter<ValidateVerificationCodeMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("validateVerificationCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateVerificationCodeMutation.Data {
      var validateVerificationCode: ValidateVerificationCodeMutation.ValidateVerificationCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An absent or null validateVerificationCode is not an error here and leaves Data
          // holding null.
          0 -> validateVerificationCode = ValidateVerificationCodeMutation_ResponseAdapter.ValidateVerificationCode.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ValidateVerificationCodeMutation.Data(
        validateVerificationCode = validateVerificationCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ValidateVerificationCodeMutation.Data,
    ) {
      writer.name("validateVerificationCode")
      ValidateVerificationCodeMutation_ResponseAdapter.ValidateVerificationCode.obj().nullable().toJson(writer, customScalarAdapters, value.validateVerificationCode)
    }
  }
}

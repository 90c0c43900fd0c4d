/*
 * Converts the phone-number update mutation's JSON response to and from Kotlin objects. Data wraps
 * updatePhoneNumber, which holds only an optional error. That error has a required code, converted
 * by UpdatePhoneNumberErrorCode_ResponseAdapter, and a required message. Reading hands each nested
 * object down through obj().nullable(), and writing repeats the same path and key order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdatePhoneNumberMutation
import tv.twitch.gql.type.UpdatePhoneNumberErrorCode
import tv.twitch.gql.type.adapter.UpdatePhoneNumberErrorCode_ResponseAdapter

object UpdatePhoneNumberMutation_ResponseAdapter {
  object Data : Adapter<UpdatePhoneNumberMutation.Data> {
    /**
     * selectName's return value is the index into this list, and the when below depends on it.
     */
    val RESPONSE_NAMES: List<String> = listOf("updatePhoneNumber")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePhoneNumberMutation.Data {
      var updatePhoneNumber: UpdatePhoneNumberMutation.UpdatePhoneNumber? = null

      // The loop ends on any result other than a listed index, so an absent key leaves the field
      // null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updatePhoneNumber = UpdatePhoneNumberMutation_ResponseAdapter.UpdatePhoneNumber.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdatePhoneNumberMutation.Data(
        updatePhoneNumber = updatePhoneNumber
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdatePhoneNumberMutation.Data,
    ) {
      writer.name("updatePhoneNumber")
      UpdatePhoneNumberMutation_ResponseAdapter.UpdatePhoneNumber.obj().nullable().toJson(writer, customScalarAdapters, value.updatePhoneNumber)
    }
  }

  object UpdatePhoneNumber : Adapter<UpdatePhoneNumberMutation.UpdatePhoneNumber> {
    val RESPONSE_NAMES: List<String> = listOf("error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePhoneNumberMutation.UpdatePhoneNumber {
      var error: UpdatePhoneNumberMutation.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null or a missing key gives UpdatePhoneNumber a null error.
          0 -> error = UpdatePhoneNumberMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdatePhoneNumberMutation.UpdatePhoneNumber(
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdatePhoneNumberMutation.UpdatePhoneNumber,
    ) {
      writer.name("error")
      UpdatePhoneNumberMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Error : Adapter<UpdatePhoneNumberMutation.Error> {
    /**
     * code is at index 0 and message at index 1, and the branch numbers below must match.
     */
    val RESPONSE_NAMES: List<String> = listOf("code", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePhoneNumberMutation.Error {
      var code: UpdatePhoneNumberErrorCode? = null
      var message: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The error code is read through its own adapter without nullable().
          0 -> code = UpdatePhoneNumberErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the key for either required field was absent, !! throws NullPointerException and the
      // parse fails.
      return UpdatePhoneNumberMutation.Error(
        code = code!!,
        message = message!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdatePhoneNumberMutation.Error,
    ) {
      writer.name("code")
      // Writes code, then message, matching the list order.
      UpdatePhoneNumberErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}

/*
 * Converts the phone-number confirmation mutation's JSON response to and from Kotlin objects. Data
 * wraps updatePhoneNumberConfirmation, which carries only an optional error. An error object has a
 * required code, read through UpdatePhoneNumberConfirmationErrorCode_ResponseAdapter, and a
 * required message string. Reading passes each nested object down through obj().nullable(), and
 * writing emits the same keys in the same order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdatePhoneNumberConfirmationMutation
import tv.twitch.gql.type.UpdatePhoneNumberConfirmationErrorCode
import tv.twitch.gql.type.adapter.UpdatePhoneNumberConfirmationErrorCode_ResponseAdapter

object UpdatePhoneNumberConfirmationMutation_ResponseAdapter {
  object Data : Adapter<UpdatePhoneNumberConfirmationMutation.Data> {
    /**
     * selectName returns a key's index in this list, so the branch numbers in the when must follow
     * it.
     */
    val RESPONSE_NAMES: List<String> = listOf("updatePhoneNumberConfirmation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePhoneNumberConfirmationMutation.Data {
      var updatePhoneNumberConfirmation: UpdatePhoneNumberConfirmationMutation.UpdatePhoneNumberConfirmation? = null

      // Each pass handles one listed key, and any other result ends the loop with the variable
      // still null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updatePhoneNumberConfirmation = UpdatePhoneNumberConfirmationMutation_ResponseAdapter.UpdatePhoneNumberConfirmation.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdatePhoneNumberConfirmationMutation.Data(
        updatePhoneNumberConfirmation = updatePhoneNumberConfirmation
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdatePhoneNumberConfirmationMutation.Data,
    ) {
      writer.name("updatePhoneNumberConfirmation")
      // A null value is written as a JSON null, so the key always appears in the output.
      UpdatePhoneNumberConfirmationMutation_ResponseAdapter.UpdatePhoneNumberConfirmation.obj().nullable().toJson(writer, customScalarAdapters, value.updatePhoneNumberConfirmation)
    }
  }

  object UpdatePhoneNumberConfirmation : Adapter<UpdatePhoneNumberConfirmationMutation.UpdatePhoneNumberConfirmation> {
    val RESPONSE_NAMES: List<String> = listOf("error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePhoneNumberConfirmationMutation.UpdatePhoneNumberConfirmation {
      var error: UpdatePhoneNumberConfirmationMutation.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Absent and null errors both give a null error field. A non-null error object must hold
          // both code and message.
          0 -> error = UpdatePhoneNumberConfirmationMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdatePhoneNumberConfirmationMutation.UpdatePhoneNumberConfirmation(
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdatePhoneNumberConfirmationMutation.UpdatePhoneNumberConfirmation,
    ) {
      writer.name("error")
      UpdatePhoneNumberConfirmationMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Error : Adapter<UpdatePhoneNumberConfirmationMutation.Error> {
    /**
     * code is at index 0 and message at index 1, and the branches below use these numbers.
     */
    val RESPONSE_NAMES: List<String> = listOf("code", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePhoneNumberConfirmationMutation.Error {
      var code: UpdatePhoneNumberConfirmationErrorCode? = null
      var message: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum code is converted by its own adapter without nullable(), so a JSON null here
          // is not turned into a Kotlin null by this code.
          0 -> code = UpdatePhoneNumberConfirmationErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are required, and !! throws NullPointerException if either key was absent from
      // the error object.
      return UpdatePhoneNumberConfirmationMutation.Error(
        code = code!!,
        message = message!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdatePhoneNumberConfirmationMutation.Error,
    ) {
      writer.name("code")
      // Writes code, then message, the same order as RESPONSE_NAMES.
      UpdatePhoneNumberConfirmationErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}

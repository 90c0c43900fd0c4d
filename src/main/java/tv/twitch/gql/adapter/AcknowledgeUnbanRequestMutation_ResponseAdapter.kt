/*
 * Reads and writes the unban-request acknowledgement reply in three nested levels: Data holds an
 * optional acknowledgeUnbanRequest, which holds an optional error, which holds a required code.
 * Each fromJson collects its field in a selectName loop and builds the object after the loop ends,
 * and each toJson writes the same name and nesting back. The two outer levels accept JSON null,
 * but Error insists on a code, so a reply whose error object lacks one fails while parsing.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.AcknowledgeUnbanRequestMutation
import tv.twitch.gql.type.UnbanRequestErrorCode
import tv.twitch.gql.type.adapter.UnbanRequestErrorCode_ResponseAdapter

object AcknowledgeUnbanRequestMutation_ResponseAdapter {
  object Data : Adapter<AcknowledgeUnbanRequestMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("acknowledgeUnbanRequest")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeUnbanRequestMutation.Data {
      var acknowledgeUnbanRequest: AcknowledgeUnbanRequestMutation.AcknowledgeUnbanRequest? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for this field becomes a null acknowledgeUnbanRequest rather than an
          // error.
          0 -> acknowledgeUnbanRequest = AcknowledgeUnbanRequestMutation_ResponseAdapter.AcknowledgeUnbanRequest.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AcknowledgeUnbanRequestMutation.Data(
        acknowledgeUnbanRequest = acknowledgeUnbanRequest
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AcknowledgeUnbanRequestMutation.Data,
    ) {
      writer.name("acknowledgeUnbanRequest")
      AcknowledgeUnbanRequestMutation_ResponseAdapter.AcknowledgeUnbanRequest.obj().nullable().toJson(writer, customScalarAdapters, value.acknowledgeUnbanRequest)
    }
  }

  object AcknowledgeUnbanRequest : Adapter<AcknowledgeUnbanRequestMutation.AcknowledgeUnbanRequest> {
    val RESPONSE_NAMES: List<String> = listOf("error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeUnbanRequestMutation.AcknowledgeUnbanRequest {
      var error: AcknowledgeUnbanRequestMutation.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A reply without an error parses to AcknowledgeUnbanRequest(error = null), and the same
          // null is written back as JSON null.
          0 -> error = AcknowledgeUnbanRequestMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AcknowledgeUnbanRequestMutation.AcknowledgeUnbanRequest(
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AcknowledgeUnbanRequestMutation.AcknowledgeUnbanRequest,
    ) {
      writer.name("error")
      AcknowledgeUnbanRequestMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Error : Adapter<AcknowledgeUnbanRequestMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeUnbanRequestMutation.Error {
      var code: UnbanRequestErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // code is the one field here read without nullable(), so a JSON null is passed straight
          // to the enum adapter.
          0 -> code = UnbanRequestErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the error object had no code field, code is still null here and !! throws
      // NullPointerException.
      return AcknowledgeUnbanRequestMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AcknowledgeUnbanRequestMutation.Error,
    ) {
      writer.name("code")
      // The enum adapter writes value.code directly, since the type guarantees it is never null.
      UnbanRequestErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}

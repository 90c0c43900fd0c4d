/*
 * Converts the CancelUnbanRequestMutation response between JSON and its model across three nested
 * levels. Data holds an optional cancelUnbanRequest, that holds an optional error, and the error
 * holds a required code of type UnbanRequestErrorCode. Parsing walks down through obj()-wrapped
 * adapters, each filling one nullable local, and serialising walks the same path with identical
 * wrapper chains. Only the code is mandatory; a null at either upper level parses to a null field.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CancelUnbanRequestMutation
import tv.twitch.gql.type.UnbanRequestErrorCode
import tv.twitch.gql.type.adapter.UnbanRequestErrorCode_ResponseAdapter

object CancelUnbanRequestMutation_ResponseAdapter {
  object Data : Adapter<CancelUnbanRequestMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("cancelUnbanRequest")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelUnbanRequestMutation.Data {
      var cancelUnbanRequest: CancelUnbanRequestMutation.CancelUnbanRequest? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent cancelUnbanRequest key leaves Data.cancelUnbanRequest null.
          0 -> cancelUnbanRequest = CancelUnbanRequestMutation_ResponseAdapter.CancelUnbanRequest.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CancelUnbanRequestMutation.Data(
        cancelUnbanRequest = cancelUnbanRequest
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CancelUnbanRequestMutation.Data,
    ) {
      writer.name("cancelUnbanRequest")
      CancelUnbanRequestMutation_ResponseAdapter.CancelUnbanRequest.obj().nullable().toJson(writer, customScalarAdapters, value.cancelUnbanRequest)
    }
  }

  object CancelUnbanRequest : Adapter<CancelUnbanRequestMutation.CancelUnbanRequest> {
    /**
     * With a single-key list, the only listed index selectName can report is 0, for error.
     */
    val RESPONSE_NAMES: List<String> = listOf("error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelUnbanRequestMutation.CancelUnbanRequest {
      var error: CancelUnbanRequestMutation.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null error gives CancelUnbanRequest(error = null).
          0 -> error = CancelUnbanRequestMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CancelUnbanRequestMutation.CancelUnbanRequest(
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CancelUnbanRequestMutation.CancelUnbanRequest,
    ) {
      writer.name("error")
      CancelUnbanRequestMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Error : Adapter<CancelUnbanRequestMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelUnbanRequestMutation.Error {
      var code: UnbanRequestErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum is read by UnbanRequestErrorCode_ResponseAdapter with no nullable() wrapper
          // around it.
          0 -> code = UnbanRequestErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing code key leaves the local null, and the !! throws, failing the parse.
      return CancelUnbanRequestMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CancelUnbanRequestMutation.Error,
    ) {
      writer.name("code")
      // Writes the code through the same enum adapter used for reading, so output round-trips
      // through fromJson.
      UnbanRequestErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}

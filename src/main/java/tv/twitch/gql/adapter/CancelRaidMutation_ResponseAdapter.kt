/*
 * Converts the CancelRaidMutation response between JSON and its model. Data holds an optional
 * cancelRaid result, which holds an optional error, which holds a required code read by a separate
 * enum adapter. An error object, when present, must carry its code.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CancelRaidMutation
import tv.twitch.gql.type.CancelRaidErrorCode
import tv.twitch.gql.type.adapter.CancelRaidErrorCode_ResponseAdapter

object CancelRaidMutation_ResponseAdapter {
  object Data : Adapter<CancelRaidMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("cancelRaid")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelRaidMutation.Data {
      var cancelRaid: CancelRaidMutation.CancelRaid? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If cancelRaid is null or absent, Data.cancelRaid is null.
          0 -> cancelRaid = CancelRaidMutation_ResponseAdapter.CancelRaid.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CancelRaidMutation.Data(
        cancelRaid = cancelRaid
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CancelRaidMutation.Data,
    ) {
      writer.name("cancelRaid")
      CancelRaidMutation_ResponseAdapter.CancelRaid.obj().nullable().toJson(writer, customScalarAdapters, value.cancelRaid)
    }
  }

  object CancelRaid : Adapter<CancelRaidMutation.CancelRaid> {
    val RESPONSE_NAMES: List<String> = listOf("error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelRaidMutation.CancelRaid {
      var error: CancelRaidMutation.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // error is nullable, so a result with error null parses to CancelRaid(error = null).
          0 -> error = CancelRaidMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CancelRaidMutation.CancelRaid(
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CancelRaidMutation.CancelRaid,
    ) {
      writer.name("error")
      CancelRaidMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Error : Adapter<CancelRaidMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelRaidMutation.Error {
      var code: CancelRaidErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Code conversion is delegated to CancelRaidErrorCode_ResponseAdapter without a
          // nullable() wrapper.
          0 -> code = CancelRaidErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An error object without a code key leaves code null, and the !! throws.
      return CancelRaidMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CancelRaidMutation.Error,
    ) {
      writer.name("code")
      // Writes the code through the same enum adapter, so fromJson can read it back.
      CancelRaidErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}

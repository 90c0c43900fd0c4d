/*
 * Reads and writes the response of the verification-code regeneration mutation as a chain of three
 * single-field objects. Data holds regenerateVerificationCode, which holds request, which holds
 * status. The two outer levels treat their child as optional through nullable(), while the
 * innermost status is required. Every fromJson loops over its object's keys with selectName before
 * building its model, and each toJson mirrors that with one name-then-value write.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.RegenerateVerificationCodeMutation
import tv.twitch.gql.type.VerificationStatus
import tv.twitch.gql.type.adapter.VerificationStatus_ResponseAdapter

object RegenerateVerificationCodeMutation_ResponseAdapter {
  object Data : Adapter<RegenerateVerificationCodeMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("regenerateVerificationCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegenerateVerificationCodeMutation.Data {
      var regenerateVerificationCode: RegenerateVerificationCodeMutation.RegenerateVerificationCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for the mutation result yields Data with a null field rather than an
          // error.
          0 -> regenerateVerificationCode = RegenerateVerificationCodeMutation_ResponseAdapter.RegenerateVerificationCode.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RegenerateVerificationCodeMutation.Data(
        regenerateVerificationCode = regenerateVerificationCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RegenerateVerificationCodeMutation.Data,
    ) {
      writer.name("regenerateVerificationCode")
      RegenerateVerificationCodeMutation_ResponseAdapter.RegenerateVerificationCode.obj().nullable().toJson(writer, customScalarAdapters, value.regenerateVerificationCode)
    }
  }

  object RegenerateVerificationCode : Adapter<RegenerateVerificationCodeMutation.RegenerateVerificationCode> {
    val RESPONSE_NAMES: List<String> = listOf("request")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegenerateVerificationCodeMutation.RegenerateVerificationCode {
      var request: RegenerateVerificationCodeMutation.Request? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // request is also optional, so a result with a null or missing request still parses.
          0 -> request = RegenerateVerificationCodeMutation_ResponseAdapter.Request.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RegenerateVerificationCodeMutation.RegenerateVerificationCode(
        request = request
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RegenerateVerificationCodeMutation.RegenerateVerificationCode,
    ) {
      writer.name("request")
      RegenerateVerificationCodeMutation_ResponseAdapter.Request.obj().nullable().toJson(writer, customScalarAdapters, value.request)
    }
  }

  object Request : Adapter<RegenerateVerificationCodeMutation.Request> {
    val RESPONSE_NAMES: List<String> = listOf("status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegenerateVerificationCodeMutation.Request {
      var status: VerificationStatus? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> status = VerificationStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // status is the one required value in this chain: a request object lacking it throws
      // NullPointerException here.
      return RegenerateVerificationCodeMutation.Request(
        status = status!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RegenerateVerificationCodeMutation.Request,
    ) {
      writer.name("status")
      // The enum is written through its own adapter, the same one used to read it above.
      VerificationStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }
}

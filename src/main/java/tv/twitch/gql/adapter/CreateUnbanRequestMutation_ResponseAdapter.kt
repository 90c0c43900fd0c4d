/*
 * Reads and writes the CreateUnbanRequestMutation response as a tree of nested adapter objects:
 * Data holds an optional createUnbanRequest, which holds an optional unbanRequest with an id and
 * an optional error with a code. Each fromJson loops on reader.selectName(RESPONSE_NAMES), reads
 * the value for the matched index, and stops on any index it does not handle; it then builds the
 * model from its local variables. Nested objects pass through obj(), which supplies the JSON
 * object braces, and through nullable(), which maps JSON null to Kotlin null. The adapters keep no
 * state between calls beyond the fixed name lists, and toJson walks the same tree in
 * RESPONSE_NAMES order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CreateUnbanRequestMutation
import tv.twitch.gql.type.CreateUnbanRequestErrorCode
import tv.twitch.gql.type.adapter.CreateUnbanRequestErrorCode_ResponseAdapter

object CreateUnbanRequestMutation_ResponseAdapter {
  object Data : Adapter<CreateUnbanRequestMutation.Data> {
    /**
     * selectName returns a position in this list, so each when branch index must match the
     * position of its key here.
     */
    val RESPONSE_NAMES: List<String> = listOf("createUnbanRequest")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateUnbanRequestMutation.Data {
      var createUnbanRequest: CreateUnbanRequestMutation.CreateUnbanRequest? = null

      // If a key appears twice, the later value overwrites the earlier one; if the key never
      // appears, createUnbanRequest stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> createUnbanRequest = CreateUnbanRequestMutation_ResponseAdapter.CreateUnbanRequest.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CreateUnbanRequestMutation.Data(
        createUnbanRequest = createUnbanRequest
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateUnbanRequestMutation.Data,
    ) {
      // Only the name/value pair is written here; the caller must have opened the surrounding
      // object, which obj() does for the nested adapters.
      writer.name("createUnbanRequest")
      CreateUnbanRequestMutation_ResponseAdapter.CreateUnbanRequest.obj().nullable().toJson(writer, customScalarAdapters, value.createUnbanRequest)
    }
  }

  object CreateUnbanRequest : Adapter<CreateUnbanRequestMutation.CreateUnbanRequest> {
    /**
     * Index 0 is unbanRequest and index 1 is error; both are nullable on their own, so a response
     * may carry either one, both, or neither without failing.
     */
    val RESPONSE_NAMES: List<String> = listOf("unbanRequest", "error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateUnbanRequestMutation.CreateUnbanRequest {
      var unbanRequest: CreateUnbanRequestMutation.UnbanRequest? = null
      var error: CreateUnbanRequestMutation.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The result is null when the value is JSON null or when the key is missing, because the
          // local starts as null.
          0 -> unbanRequest = CreateUnbanRequestMutation_ResponseAdapter.UnbanRequest.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> error = CreateUnbanRequestMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CreateUnbanRequestMutation.CreateUnbanRequest(
        unbanRequest = unbanRequest,
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateUnbanRequestMutation.CreateUnbanRequest,
    ) {
      writer.name("unbanRequest")
      CreateUnbanRequestMutation_ResponseAdapter.UnbanRequest.obj().nullable().toJson(writer, customScalarAdapters, value.unbanRequest)
      writer.name("error")
      CreateUnbanRequestMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object UnbanRequest : Adapter<CreateUnbanRequestMutation.UnbanRequest> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateUnbanRequestMutation.UnbanRequest {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the object had no "id" key, id is still null here and `!!` throws a
      // NullPointerException, so this field is required.
      return CreateUnbanRequestMutation.UnbanRequest(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateUnbanRequestMutation.UnbanRequest,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object Error : Adapter<CreateUnbanRequestMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateUnbanRequestMutation.Error {
      var code: CreateUnbanRequestErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the object fields, code is read without nullable(), so it is treated as a
          // required value.
          0 -> code = CreateUnbanRequestErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing "code" key leaves code null, and `!!` then throws, so every error object must
      // carry a code.
      return CreateUnbanRequestMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateUnbanRequestMutation.Error,
    ) {
      writer.name("code")
      CreateUnbanRequestErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}

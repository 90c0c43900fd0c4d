/*
 * Parses and writes the ModUserMutation response as a chain of three adapters: Data reads modUser,
 * ModUser reads error, and Error reads a required code enum through
 * ModUserErrorCode_ResponseAdapter. modUser and error are each wrapped in obj() for the nested
 * object and in nullable() so a JSON null becomes a null property. toJson walks the same chain,
 * writing each field name followed by its value.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ModUserMutation
import tv.twitch.gql.type.ModUserErrorCode
import tv.twitch.gql.type.adapter.ModUserErrorCode_ResponseAdapter

object ModUserMutation_ResponseAdapter {
  object Data : Adapter<ModUserMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("modUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModUserMutation.Data {
      var modUser: ModUserMutation.ModUser? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null modUser leaves Data.modUser null; the loop stops once selectName
          // returns an index outside RESPONSE_NAMES.
          0 -> modUser = ModUserMutation_ResponseAdapter.ModUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ModUserMutation.Data(
        modUser = modUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModUserMutation.Data,
    ) {
      writer.name("modUser")
      ModUserMutation_ResponseAdapter.ModUser.obj().nullable().toJson(writer, customScalarAdapters, value.modUser)
    }
  }

  object ModUser : Adapter<ModUserMutation.ModUser> {
    val RESPONSE_NAMES: List<String> = listOf("error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModUserMutation.ModUser {
      var error: ModUserMutation.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // error is the only field read for ModUser, so a null or absent error yields a ModUser
          // whose error is null.
          0 -> error = ModUserMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ModUserMutation.ModUser(
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModUserMutation.ModUser,
    ) {
      writer.name("error")
      ModUserMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Error : Adapter<ModUserMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModUserMutation.Error {
      var code: ModUserErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = ModUserErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // code is asserted with !!, so an error object lacking a code field fails with
      // NullPointerException rather than yielding an Error.
      return ModUserMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModUserMutation.Error,
    ) {
      writer.name("code")
      // The enum adapter writes code directly with no null wrapper, matching the non-null code
      // that fromJson enforces.
      ModUserErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}

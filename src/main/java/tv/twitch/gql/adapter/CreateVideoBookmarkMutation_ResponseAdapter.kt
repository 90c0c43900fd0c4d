/*
 * Reads and writes the CreateVideoBookmarkMutation response, in which Data holds an optional
 * createVideoBookmark, that holds an optional error, and the error holds an optional code. Each
 * fromJson collects fields through reader.selectName over its RESPONSE_NAMES and ends on any index
 * it does not handle, then builds the model; toJson writes the same keys back in list order. Every
 * level is nullable, so no field in this tree is required and a response with no keys at all still
 * parses.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CreateVideoBookmarkMutation
import tv.twitch.gql.type.CreateVideoBookmarkErrorCode
import tv.twitch.gql.type.adapter.CreateVideoBookmarkErrorCode_ResponseAdapter

object CreateVideoBookmarkMutation_ResponseAdapter {
  object Data : Adapter<CreateVideoBookmarkMutation.Data> {
    /**
     * The position of each key here is the index selectName returns and the when branch that
     * handles it.
     */
    val RESPONSE_NAMES: List<String> = listOf("createVideoBookmark")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateVideoBookmarkMutation.Data {
      var createVideoBookmark: CreateVideoBookmarkMutation.CreateVideoBookmark? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the child adapter with the object braces, and nullable() lets a JSON null
          // become a Kotlin null.
          0 -> createVideoBookmark = CreateVideoBookmarkMutation_ResponseAdapter.CreateVideoBookmark.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CreateVideoBookmarkMutation.Data(
        createVideoBookmark = createVideoBookmark
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateVideoBookmarkMutation.Data,
    ) {
      writer.name("createVideoBookmark")
      CreateVideoBookmarkMutation_ResponseAdapter.CreateVideoBookmark.obj().nullable().toJson(writer, customScalarAdapters, value.createVideoBookmark)
    }
  }

  object CreateVideoBookmark : Adapter<CreateVideoBookmarkMutation.CreateVideoBookmark> {
    /**
     * error is the only field read, so a bookmark result carries nothing except a possible error.
     */
    val RESPONSE_NAMES: List<String> = listOf("error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateVideoBookmarkMutation.CreateVideoBookmark {
      var error: CreateVideoBookmarkMutation.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Any key other than "error" makes selectName return an index that ends the loop, and
          // error stays null if it never appeared.
          0 -> error = CreateVideoBookmarkMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CreateVideoBookmarkMutation.CreateVideoBookmark(
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateVideoBookmarkMutation.CreateVideoBookmark,
    ) {
      writer.name("error")
      CreateVideoBookmarkMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Error : Adapter<CreateVideoBookmarkMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateVideoBookmarkMutation.Error {
      var code: CreateVideoBookmarkErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // code goes through nullable(), so a JSON null code becomes null rather than failing.
          0 -> code = CreateVideoBookmarkErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No `!!` is used here, so a missing or null code gives an Error whose code is null.
      return CreateVideoBookmarkMutation.Error(
        code = code
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateVideoBookmarkMutation.Error,
    ) {
      // nullable() writes JSON null when value.code is null.
      writer.name("code")
      CreateVideoBookmarkErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.code)
    }
  }
}

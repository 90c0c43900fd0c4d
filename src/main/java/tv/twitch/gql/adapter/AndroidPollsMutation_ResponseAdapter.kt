/*
 * Reads and writes the response of AndroidPollsMutation along the path Data →
 * VoteInPollByChoiceIndex → Error → code. The vote result and its error are both optional objects,
 * but an Error that is present must carry a code, which VoteInPollErrorCode_ResponseAdapter
 * decodes. Each toJson writes the same single key per level that its fromJson reads.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.AndroidPollsMutation
import tv.twitch.gql.type.VoteInPollErrorCode
import tv.twitch.gql.type.adapter.VoteInPollErrorCode_ResponseAdapter

object AndroidPollsMutation_ResponseAdapter {
  object Data : Adapter<AndroidPollsMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("voteInPollByChoiceIndex")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AndroidPollsMutation.Data {
      var voteInPollByChoiceIndex: AndroidPollsMutation.VoteInPollByChoiceIndex? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null voteInPollByChoiceIndex yields a Data whose field is null instead of
          // failing.
          0 -> voteInPollByChoiceIndex = AndroidPollsMutation_ResponseAdapter.VoteInPollByChoiceIndex.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AndroidPollsMutation.Data(
        voteInPollByChoiceIndex = voteInPollByChoiceIndex
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AndroidPollsMutation.Data,
    ) {
      writer.name("voteInPollByChoiceIndex")
      AndroidPollsMutation_ResponseAdapter.VoteInPollByChoiceIndex.obj().nullable().toJson(writer, customScalarAdapters, value.voteInPollByChoiceIndex)
    }
  }

  object VoteInPollByChoiceIndex : Adapter<AndroidPollsMutation.VoteInPollByChoiceIndex> {
    val RESPONSE_NAMES: List<String> = listOf("error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AndroidPollsMutation.VoteInPollByChoiceIndex {
      var error: AndroidPollsMutation.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // error is optional: {"error":null} gives a VoteInPollByChoiceIndex whose error is null,
          // while an error object is handed to the Error adapter.
          0 -> error = AndroidPollsMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AndroidPollsMutation.VoteInPollByChoiceIndex(
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AndroidPollsMutation.VoteInPollByChoiceIndex,
    ) {
      writer.name("error")
      AndroidPollsMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Error : Adapter<AndroidPollsMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AndroidPollsMutation.Error {
      var code: VoteInPollErrorCode? = null

      // selectName returns 0 for a "code" key, and any other result breaks the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum value is decoded by VoteInPollErrorCode_ResponseAdapter, with no nullable()
          // wrapper.
          0 -> code = VoteInPollErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An Error object with no code key leaves code null, and !! then throws
      // NullPointerException.
      return AndroidPollsMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AndroidPollsMutation.Error,
    ) {
      writer.name("code")
      // Writes the enum through the same adapter used when reading, so both directions share one
      // mapping.
      VoteInPollErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}

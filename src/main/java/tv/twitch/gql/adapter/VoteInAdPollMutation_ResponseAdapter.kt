/*
 * Maps the ad poll vote mutation's response through three nested adapters: Data holds an optional
 * voteInAdPoll, which holds an optional error, which carries a required code enum. Each fromJson
 * scans the object for its known names, stores what it finds in a local, and builds the model once
 * the loop ends. Each toJson writes the same fields back in the same order. A null error in the
 * result means the error key was absent or held JSON null.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.VoteInAdPollMutation
import tv.twitch.gql.type.VoteInAdPollErrorCode
import tv.twitch.gql.type.adapter.VoteInAdPollErrorCode_ResponseAdapter

object VoteInAdPollMutation_ResponseAdapter {
  object Data : Adapter<VoteInAdPollMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("voteInAdPoll")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoteInAdPollMutation.Data {
      var voteInAdPoll: VoteInAdPollMutation.VoteInAdPoll? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Stays null when the key is absent or the value is JSON null, so the mutation result is
          // optional at this level.
          0 -> voteInAdPoll = VoteInAdPollMutation_ResponseAdapter.VoteInAdPoll.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VoteInAdPollMutation.Data(
        voteInAdPoll = voteInAdPoll
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VoteInAdPollMutation.Data,
    ) {
      writer.name("voteInAdPoll")
      VoteInAdPollMutation_ResponseAdapter.VoteInAdPoll.obj().nullable().toJson(writer, customScalarAdapters, value.voteInAdPoll)
    }
  }

  object VoteInAdPoll : Adapter<VoteInAdPollMutation.VoteInAdPoll> {
    val RESPONSE_NAMES: List<String> = listOf("error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoteInAdPollMutation.VoteInAdPoll {
      var error: VoteInAdPollMutation.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Error is read unbuffered through obj() because no __typename rewind happens at this
          // level.
          0 -> error = VoteInAdPollMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return VoteInAdPollMutation.VoteInAdPoll(
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VoteInAdPollMutation.VoteInAdPoll,
    ) {
      writer.name("error")
      // A missing error is written as an explicit JSON null rather than leaving the key out.
      VoteInAdPollMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Error : Adapter<VoteInAdPollMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoteInAdPollMutation.Error {
      var code: VoteInAdPollErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = VoteInAdPollErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // code is required. If the error object lacks it, !! throws NullPointerException and the
      // whole parse fails.
      return VoteInAdPollMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VoteInAdPollMutation.Error,
    ) {
      writer.name("code")
      VoteInAdPollErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}

/*
 * Converts the poll-vote mutation's response between JSON and models, following data → voteInPoll
 * → error → code. Each adapter matches field names against RESPONSE_NAMES and delegates nested
 * objects to the next adapter through obj().nullable(), so a null voteInPoll or error simply
 * becomes a null property. The innermost Error turns the code field into a VoteInPollErrorCode
 * with its enum adapter, and toJson writes the same chain back in order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.PollsVoteMutation
import tv.twitch.gql.type.VoteInPollErrorCode
import tv.twitch.gql.type.adapter.VoteInPollErrorCode_ResponseAdapter

object PollsVoteMutation_ResponseAdapter {
  object Data : Adapter<PollsVoteMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("voteInPoll")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PollsVoteMutation.Data {
      var voteInPoll: PollsVoteMutation.VoteInPoll? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> voteInPoll = PollsVoteMutation_ResponseAdapter.VoteInPoll.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PollsVoteMutation.Data(
        voteInPoll = voteInPoll
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PollsVoteMutation.Data,
    ) {
      writer.name("voteInPoll")
      PollsVoteMutation_ResponseAdapter.VoteInPoll.obj().nullable().toJson(writer, customScalarAdapters, value.voteInPoll)
    }
  }

  object VoteInPoll : Adapter<PollsVoteMutation.VoteInPoll> {
    val RESPONSE_NAMES: List<String> = listOf("error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PollsVoteMutation.VoteInPoll {
      var error: PollsVoteMutation.Error? = null

      // A null or missing error leaves error null; the loop ends at the first selectName index
      // with no branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> error = PollsVoteMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PollsVoteMutation.VoteInPoll(
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PollsVoteMutation.VoteInPoll,
    ) {
      writer.name("error")
      PollsVoteMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Error : Adapter<PollsVoteMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PollsVoteMutation.Error {
      var code: VoteInPollErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The code value is converted to the VoteInPollErrorCode enum by its own adapter.
          0 -> code = VoteInPollErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // code is required once an error object exists: if the field never appeared, !! throws a
      // NullPointerException.
      return PollsVoteMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PollsVoteMutation.Error,
    ) {
      writer.name("code")
      // Writes the enum back through the same adapter used to read it.
      VoteInPollErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}

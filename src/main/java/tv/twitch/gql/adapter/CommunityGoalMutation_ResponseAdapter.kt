/*
 * Converts the JSON response of CommunityGoalMutation to and from models. Data holds the
 * contributeCommunityPointsCommunityGoal payload, the payload holds an optional error, and the
 * error holds a required code read through the ContributeCommunityPointsCommunityGoalErrorCode
 * enum adapter. Each fromJson matches keys against RESPONSE_NAMES through selectName until a
 * non-matching result ends the loop, then builds its model, and each toJson writes the same single
 * key. Both the payload and the error are nullable, so only the code is enforced as present.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CommunityGoalMutation
import tv.twitch.gql.type.ContributeCommunityPointsCommunityGoalErrorCode
import tv.twitch.gql.type.adapter.ContributeCommunityPointsCommunityGoalErrorCode_ResponseAdapter

object CommunityGoalMutation_ResponseAdapter {
  object Data : Adapter<CommunityGoalMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("contributeCommunityPointsCommunityGoal")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityGoalMutation.Data {
      var contributeCommunityPointsCommunityGoal: CommunityGoalMutation.ContributeCommunityPointsCommunityGoal? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing key and an explicit null both leave the payload null: nullable() handles a
          // JSON null, and the initial null covers a missing key.
          0 -> contributeCommunityPointsCommunityGoal = CommunityGoalMutation_ResponseAdapter.ContributeCommunityPointsCommunityGoal.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommunityGoalMutation.Data(
        contributeCommunityPointsCommunityGoal = contributeCommunityPointsCommunityGoal
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityGoalMutation.Data,
    ) {
      writer.name("contributeCommunityPointsCommunityGoal")
      CommunityGoalMutation_ResponseAdapter.ContributeCommunityPointsCommunityGoal.obj().nullable().toJson(writer, customScalarAdapters, value.contributeCommunityPointsCommunityGoal)
    }
  }

  object ContributeCommunityPointsCommunityGoal : Adapter<CommunityGoalMutation.ContributeCommunityPointsCommunityGoal> {
    val RESPONSE_NAMES: List<String> = listOf("error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityGoalMutation.ContributeCommunityPointsCommunityGoal {
      var error: CommunityGoalMutation.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // error is nullable, so a payload of {"error": null} is read as a payload without an
          // error.
          0 -> error = CommunityGoalMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommunityGoalMutation.ContributeCommunityPointsCommunityGoal(
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityGoalMutation.ContributeCommunityPointsCommunityGoal,
    ) {
      writer.name("error")
      // When the payload has no error, this writes "error": null, because nullable() emits a JSON
      // null instead of omitting the key.
      CommunityGoalMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Error : Adapter<CommunityGoalMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityGoalMutation.Error {
      var code: ContributeCommunityPointsCommunityGoalErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum adapter converts the code string to
          // ContributeCommunityPointsCommunityGoalErrorCode; how unknown strings are treated is
          // decided inside that adapter.
          0 -> code = ContributeCommunityPointsCommunityGoalErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // code is required: an error object without a "code" key makes !! throw a
      // NullPointerException.
      return CommunityGoalMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityGoalMutation.Error,
    ) {
      writer.name("code")
      ContributeCommunityPointsCommunityGoalErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}

/*
 * Parses and writes the ClaimMomentMutation response: Data wraps an optional claimCommunityMoment,
 * which holds an optional moment and an optional error code, and a Moment carries only a required
 * id. The error is a bare enum value read by ClaimCommunityMomentErrorCode_ResponseAdapter, not an
 * object, so it has no obj() wrapper. fromJson descends through these three adapters, and toJson
 * writes every key back.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ClaimMomentMutation
import tv.twitch.gql.type.ClaimCommunityMomentErrorCode
import tv.twitch.gql.type.adapter.ClaimCommunityMomentErrorCode_ResponseAdapter

object ClaimMomentMutation_ResponseAdapter {
  object Data : Adapter<ClaimMomentMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("claimCommunityMoment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimMomentMutation.Data {
      var claimCommunityMoment: ClaimMomentMutation.ClaimCommunityMoment? = null

      // The loop ends once selectName returns an index outside RESPONSE_NAMES; a response without
      // the key leaves claimCommunityMoment null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> claimCommunityMoment = ClaimMomentMutation_ResponseAdapter.ClaimCommunityMoment.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ClaimMomentMutation.Data(
        claimCommunityMoment = claimCommunityMoment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClaimMomentMutation.Data,
    ) {
      writer.name("claimCommunityMoment")
      ClaimMomentMutation_ResponseAdapter.ClaimCommunityMoment.obj().nullable().toJson(writer, customScalarAdapters, value.claimCommunityMoment)
    }
  }

  object ClaimCommunityMoment : Adapter<ClaimMomentMutation.ClaimCommunityMoment> {
    val RESPONSE_NAMES: List<String> = listOf("moment", "error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimMomentMutation.ClaimCommunityMoment {
      var moment: ClaimMomentMutation.Moment? = null
      var error: ClaimCommunityMomentErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // moment is an object wrapped in nullable(), so a JSON null gives a null moment rather
          // than a parse failure.
          0 -> moment = ClaimMomentMutation_ResponseAdapter.Moment.obj().nullable().fromJson(reader, customScalarAdapters)
          // error is an enum, and a null or missing error leaves the local null.
          1 -> error = ClaimCommunityMomentErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Neither part is required, so a moment alone, an error alone, both or neither are accepted
      // without further checks.
      return ClaimMomentMutation.ClaimCommunityMoment(
        moment = moment,
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClaimMomentMutation.ClaimCommunityMoment,
    ) {
      // Both keys are written even when their values are null.
      writer.name("moment")
      ClaimMomentMutation_ResponseAdapter.Moment.obj().nullable().toJson(writer, customScalarAdapters, value.moment)
      writer.name("error")
      ClaimCommunityMomentErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Moment : Adapter<ClaimMomentMutation.Moment> {
    /**
     * id is the only key read, and its index 0 picks the single branch below.
     */
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimMomentMutation.Moment {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A moment object without id throws NullPointerException at the !! rather than building a
      // Moment.
      return ClaimMomentMutation.Moment(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClaimMomentMutation.Moment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}

/*
 * Reads and writes the response of RedeemCommunityPointsCustomRewardMutation. Data holds a
 * nullable redeemCommunityPointsCustomReward object, which holds two nullable fields, redemption
 * and error, read by Redemption and Error in whatever order they appear in the JSON. Redemption
 * requires its id string, while Error's code is itself nullable, so an error object may arrive
 * without a code. Every nested object passes through obj().nullable(), so the wrapper handles
 * braces and JSON null and each child adapter reads only field names and values.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.RedeemCommunityPointsCustomRewardMutation
import tv.twitch.gql.type.RedeemCommunityPointsCustomRewardErrorCode
import tv.twitch.gql.type.adapter.RedeemCommunityPointsCustomRewardErrorCode_ResponseAdapter

object RedeemCommunityPointsCustomRewardMutation_ResponseAdapter {
  object Data : Adapter<RedeemCommunityPointsCustomRewardMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("redeemCommunityPointsCustomReward")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemCommunityPointsCustomRewardMutation.Data {
      var redeemCommunityPointsCustomReward: RedeemCommunityPointsCustomRewardMutation.RedeemCommunityPointsCustomReward? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> redeemCommunityPointsCustomReward = RedeemCommunityPointsCustomRewardMutation_ResponseAdapter.RedeemCommunityPointsCustomReward.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RedeemCommunityPointsCustomRewardMutation.Data(
        redeemCommunityPointsCustomReward = redeemCommunityPointsCustomReward
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RedeemCommunityPointsCustomRewardMutation.Data,
    ) {
      writer.name("redeemCommunityPointsCustomReward")
      RedeemCommunityPointsCustomRewardMutation_ResponseAdapter.RedeemCommunityPointsCustomReward.obj().nullable().toJson(writer, customScalarAdapters, value.redeemCommunityPointsCustomReward)
    }
  }

  object RedeemCommunityPointsCustomReward : Adapter<RedeemCommunityPointsCustomRewardMutation.RedeemCommunityPointsCustomReward> {
    /**
     * Index 0 maps to redemption and 1 to error; both may be present, absent or null, and nothing
     * here enforces that only one of them is set.
     */
    val RESPONSE_NAMES: List<String> = listOf("redemption", "error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemCommunityPointsCustomRewardMutation.RedeemCommunityPointsCustomReward {
      var redemption: RedeemCommunityPointsCustomRewardMutation.Redemption? = null
      var error: RedeemCommunityPointsCustomRewardMutation.Error? = null

      // The loop does not depend on field order; for example, JSON with error before redemption
      // still fills both variables.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> redemption = RedeemCommunityPointsCustomRewardMutation_ResponseAdapter.Redemption.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> error = RedeemCommunityPointsCustomRewardMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Passes both values through unchecked, so a result can carry a redemption, an error, both
      // or neither.
      return RedeemCommunityPointsCustomRewardMutation.RedeemCommunityPointsCustomReward(
        redemption = redemption,
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RedeemCommunityPointsCustomRewardMutation.RedeemCommunityPointsCustomReward,
    ) {
      // toJson always writes both names and writes null for whichever value is missing.
      writer.name("redemption")
      RedeemCommunityPointsCustomRewardMutation_ResponseAdapter.Redemption.obj().nullable().toJson(writer, customScalarAdapters, value.redemption)
      writer.name("error")
      RedeemCommunityPointsCustomRewardMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Redemption : Adapter<RedeemCommunityPointsCustomRewardMutation.Redemption> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemCommunityPointsCustomRewardMutation.Redemption {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An id is required, so a redemption object without it throws NullPointerException.
      return RedeemCommunityPointsCustomRewardMutation.Redemption(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RedeemCommunityPointsCustomRewardMutation.Redemption,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object Error : Adapter<RedeemCommunityPointsCustomRewardMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemCommunityPointsCustomRewardMutation.Error {
      var code: RedeemCommunityPointsCustomRewardErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike RecordAdEventMutation.Error, the code adapter here is wrapped in nullable(), so
          // a JSON null code becomes a null code instead of reaching the enum adapter.
          0 -> code = RedeemCommunityPointsCustomRewardErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // code has no !!, so a missing code field yields an Error whose code is null rather than an
      // exception.
      return RedeemCommunityPointsCustomRewardMutation.Error(
        code = code
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RedeemCommunityPointsCustomRewardMutation.Error,
    ) {
      writer.name("code")
      // The nullable wrapper writes JSON null when code is null, matching the read side.
      RedeemCommunityPointsCustomRewardErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.code)
    }
  }
}

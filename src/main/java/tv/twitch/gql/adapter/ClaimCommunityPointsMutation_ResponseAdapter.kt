/*
 * Converts the ClaimCommunityPointsMutation response between JSON and its model: Data wraps an
 * optional claimCommunityPoints result that carries an optional claim and an optional error. A
 * Claim holds its id, two point totals and a list of Multiplier entries, each a factor with an
 * enum reason, and an Error holds a nullable enum code. fromJson descends through these adapters
 * in that order through obj(), nullable() and list(), and toJson writes the same keys back in a
 * fixed order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ClaimCommunityPointsMutation
import tv.twitch.gql.type.ClaimCommunityPointsErrorCode
import tv.twitch.gql.type.CommunityPointsMultiplierReason
import tv.twitch.gql.type.adapter.ClaimCommunityPointsErrorCode_ResponseAdapter
import tv.twitch.gql.type.adapter.CommunityPointsMultiplierReason_ResponseAdapter

object ClaimCommunityPointsMutation_ResponseAdapter {
  object Data : Adapter<ClaimCommunityPointsMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("claimCommunityPoints")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimCommunityPointsMutation.Data {
      var claimCommunityPoints: ClaimCommunityPointsMutation.ClaimCommunityPoints? = null

      // Keys are read until selectName returns an index not in RESPONSE_NAMES; the local starts as
      // null and stays null when the key is absent, which Data accepts.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> claimCommunityPoints = ClaimCommunityPointsMutation_ResponseAdapter.ClaimCommunityPoints.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ClaimCommunityPointsMutation.Data(
        claimCommunityPoints = claimCommunityPoints
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClaimCommunityPointsMutation.Data,
    ) {
      writer.name("claimCommunityPoints")
      ClaimCommunityPointsMutation_ResponseAdapter.ClaimCommunityPoints.obj().nullable().toJson(writer, customScalarAdapters, value.claimCommunityPoints)
    }
  }

  object ClaimCommunityPoints : Adapter<ClaimCommunityPointsMutation.ClaimCommunityPoints> {
    /**
     * Index 0 is claim and index 1 is error, matching the when branches below; reordering this
     * list without the branches would swap the fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("claim", "error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimCommunityPointsMutation.ClaimCommunityPoints {
      var claim: ClaimCommunityPointsMutation.Claim? = null
      var error: ClaimCommunityPointsMutation.Error? = null

      // Keys may arrive in any order, and each branch overwrites its local, so a repeated key
      // keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> claim = ClaimCommunityPointsMutation_ResponseAdapter.Claim.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> error = ClaimCommunityPointsMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both parts stay optional, so a response with only error, only claim, neither or both is
      // accepted as it is.
      return ClaimCommunityPointsMutation.ClaimCommunityPoints(
        claim = claim,
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClaimCommunityPointsMutation.ClaimCommunityPoints,
    ) {
      // Both keys are always written, with JSON null for a missing part, so the written object
      // keeps the same shape.
      writer.name("claim")
      ClaimCommunityPointsMutation_ResponseAdapter.Claim.obj().nullable().toJson(writer, customScalarAdapters, value.claim)
      writer.name("error")
      ClaimCommunityPointsMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Claim : Adapter<ClaimCommunityPointsMutation.Claim> {
    /**
     * All four keys are required; positions 0 to 3 map to the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "multipliers", "pointsEarnedTotal", "pointsEarnedBaseline")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimCommunityPointsMutation.Claim {
      var id: String? = null
      var multipliers: List<ClaimCommunityPointsMutation.Multiplier>? = null
      var pointsEarnedTotal: Int? = null
      var pointsEarnedBaseline: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each array element is an object read by Multiplier; neither the list adapter nor the
          // element adapter has a nullable() wrapper.
          1 -> multipliers = ClaimCommunityPointsMutation_ResponseAdapter.Multiplier.obj().list().fromJson(reader, customScalarAdapters)
          2 -> pointsEarnedTotal = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> pointsEarnedBaseline = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing key leaves its local null, and the matching !! throws NullPointerException; for
      // example, a claim with id, multipliers and pointsEarnedTotal but no pointsEarnedBaseline
      // fails on the last argument.
      return ClaimCommunityPointsMutation.Claim(
        id = id!!,
        multipliers = multipliers!!,
        pointsEarnedTotal = pointsEarnedTotal!!,
        pointsEarnedBaseline = pointsEarnedBaseline!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClaimCommunityPointsMutation.Claim,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("multipliers")
      ClaimCommunityPointsMutation_ResponseAdapter.Multiplier.obj().list().toJson(writer, customScalarAdapters, value.multipliers)
      writer.name("pointsEarnedTotal")
      IntAdapter.toJson(writer, customScalarAdapters, value.pointsEarnedTotal)
      writer.name("pointsEarnedBaseline")
      IntAdapter.toJson(writer, customScalarAdapters, value.pointsEarnedBaseline)
    }
  }

  object Multiplier : Adapter<ClaimCommunityPointsMutation.Multiplier> {
    /**
     * factor is read as a Double and reasonCode as a CommunityPointsMultiplierReason enum, and
     * both are required.
     */
    val RESPONSE_NAMES: List<String> = listOf("factor", "reasonCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimCommunityPointsMutation.Multiplier {
      var factor: Double? = null
      var reasonCode: CommunityPointsMultiplierReason? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> factor = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // Enum decoding is left to CommunityPointsMultiplierReason_ResponseAdapter, without a
          // nullable() wrapper.
          1 -> reasonCode = CommunityPointsMultiplierReason_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A multiplier lacking factor or reasonCode throws NullPointerException at the !! rather
      // than yielding a partial entry.
      return ClaimCommunityPointsMutation.Multiplier(
        factor = factor!!,
        reasonCode = reasonCode!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClaimCommunityPointsMutation.Multiplier,
    ) {
      writer.name("factor")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.factor)
      writer.name("reasonCode")
      CommunityPointsMultiplierReason_ResponseAdapter.toJson(writer, customScalarAdapters, value.reasonCode)
    }
  }

  object Error : Adapter<ClaimCommunityPointsMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimCommunityPointsMutation.Error {
      var code: ClaimCommunityPointsErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike reasonCode, code is wrapped in nullable(), so a JSON null code yields an Error
          // with a null code instead of a failure.
          0 -> code = ClaimCommunityPointsErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ClaimCommunityPointsMutation.Error(
        code = code
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClaimCommunityPointsMutation.Error,
    ) {
      writer.name("code")
      // The same nullable wrapper is used for writing, so a null code is written as JSON null.
      ClaimCommunityPointsErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.code)
    }
  }
}

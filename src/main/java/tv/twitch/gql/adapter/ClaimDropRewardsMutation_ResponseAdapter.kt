/*
 * Maps the ClaimDropRewardsMutation response to and from JSON: Data wraps an optional
 * claimDropRewards result whose four fields are all nullable, one of them an optional dropType. A
 * DropType requires an id and a campaign, and a Campaign requires an id. fromJson walks down these
 * adapters in that order, while toJson writes every key back and uses JSON null for missing
 * nullable values.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ClaimDropRewardsMutation
import tv.twitch.gql.type.DropInstanceEligibilityStatus
import tv.twitch.gql.type.adapter.DropInstanceEligibilityStatus_ResponseAdapter

object ClaimDropRewardsMutation_ResponseAdapter {
  object Data : Adapter<ClaimDropRewardsMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("claimDropRewards")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimDropRewardsMutation.Data {
      var claimDropRewards: ClaimDropRewardsMutation.ClaimDropRewards? = null

      // Reading stops at the first selectName result outside RESPONSE_NAMES; without the key,
      // claimDropRewards stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> claimDropRewards = ClaimDropRewardsMutation_ResponseAdapter.ClaimDropRewards.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ClaimDropRewardsMutation.Data(
        claimDropRewards = claimDropRewards
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClaimDropRewardsMutation.Data,
    ) {
      writer.name("claimDropRewards")
      ClaimDropRewardsMutation_ResponseAdapter.ClaimDropRewards.obj().nullable().toJson(writer, customScalarAdapters, value.claimDropRewards)
    }
  }

  object ClaimDropRewards : Adapter<ClaimDropRewardsMutation.ClaimDropRewards> {
    /**
     * Positions 0 to 3 in this list select the branches of the when in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("dropInstanceID", "status", "dropType", "isUserAccountConnected")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimDropRewardsMutation.ClaimDropRewards {
      var dropInstanceID: String? = null
      var status: DropInstanceEligibilityStatus? = null
      var dropType: ClaimDropRewardsMutation.DropType? = null
      var isUserAccountConnected: Boolean? = null

      // All four fields use nullable adapters, so an absent or null key leaves its local null and
      // the result is still built.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // dropInstanceID is read with NullableStringAdapter, so in the response it may be null,
          // while the variable of a similar name is written with StringAdapter.
          0 -> dropInstanceID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> status = DropInstanceEligibilityStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // A present dropType is parsed by DropType, where a missing id or campaign throws, so
          // this field is optional only as a whole.
          2 -> dropType = ClaimDropRewardsMutation_ResponseAdapter.DropType.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> isUserAccountConnected = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ClaimDropRewardsMutation.ClaimDropRewards(
        dropInstanceID = dropInstanceID,
        status = status,
        dropType = dropType,
        isUserAccountConnected = isUserAccountConnected
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClaimDropRewardsMutation.ClaimDropRewards,
    ) {
      // All four keys are written even when their values are null, so the written object always
      // has the same shape.
      writer.name("dropInstanceID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.dropInstanceID)
      writer.name("status")
      DropInstanceEligibilityStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name("dropType")
      ClaimDropRewardsMutation_ResponseAdapter.DropType.obj().nullable().toJson(writer, customScalarAdapters, value.dropType)
      writer.name("isUserAccountConnected")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isUserAccountConnected)
    }
  }

  object DropType : Adapter<ClaimDropRewardsMutation.DropType> {
    val RESPONSE_NAMES: List<String> = listOf("id", "campaign")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimDropRewardsMutation.DropType {
      var id: String? = null
      var campaign: ClaimDropRewardsMutation.Campaign? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // campaign has no nullable() wrapper, unlike dropType one level up, so it is required.
          1 -> campaign = ClaimDropRewardsMutation_ResponseAdapter.Campaign.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both id and campaign are required; if either key was missing, its local is still null and
      // the !! throws NullPointerException.
      return ClaimDropRewardsMutation.DropType(
        id = id!!,
        campaign = campaign!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClaimDropRewardsMutation.DropType,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("campaign")
      // The campaign is written with the same non-nullable object adapter that reads it.
      ClaimDropRewardsMutation_ResponseAdapter.Campaign.obj().toJson(writer, customScalarAdapters, value.campaign)
    }
  }

  object Campaign : Adapter<ClaimDropRewardsMutation.Campaign> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimDropRewardsMutation.Campaign {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A campaign object without id throws NullPointerException here, which also ends the
      // enclosing DropType and ClaimDropRewards parse.
      return ClaimDropRewardsMutation.Campaign(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClaimDropRewardsMutation.Campaign,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}

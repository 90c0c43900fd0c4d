/*
 * Decodes and encodes the DropEligibilityQuery response through nested object adapters. Data holds
 * an optional dropEligibility, which carries an instance id, an eligibility status, a seconds
 * count and two nested objects, drop and dropType, the latter leading to a campaign. Each adapter
 * reads its object with a field loop driven by selectName and builds the value once the loop ends;
 * nested objects are reached through obj(), which opens and closes them. Apart from the nullable
 * top-level field, every field in this tree is required, so a gap anywhere below dropEligibility
 * stops decoding with an exception.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.DropEligibilityQuery
import tv.twitch.gql.type.DropInstanceEligibilityStatus
import tv.twitch.gql.type.adapter.DropInstanceEligibilityStatus_ResponseAdapter

object DropEligibilityQuery_ResponseAdapter {
  object Data : Adapter<DropEligibilityQuery.Data> {
    /**
     * dropEligibility is the only nullable link; a JSON null there gives Data with dropEligibility
     * null, and none of the adapters below run.
     */
    val RESPONSE_NAMES: List<String> = listOf("dropEligibility")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DropEligibilityQuery.Data {
      var dropEligibility: DropEligibilityQuery.DropEligibility? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> dropEligibility = DropEligibilityQuery_ResponseAdapter.DropEligibility.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DropEligibilityQuery.Data(
        dropEligibility = dropEligibility
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DropEligibilityQuery.Data,
    ) {
      writer.name("dropEligibility")
      DropEligibilityQuery_ResponseAdapter.DropEligibility.obj().nullable().toJson(writer, customScalarAdapters, value.dropEligibility)
    }
  }

  object DropEligibility : Adapter<DropEligibilityQuery.DropEligibility> {
    /**
     * The position of each name in this list is the branch number used in fromJson, from 0 for
     * dropInstanceID to 4 for dropType.
     */
    val RESPONSE_NAMES: List<String> = listOf("dropInstanceID", "status", "claimSecondsRemaining", "drop", "dropType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DropEligibilityQuery.DropEligibility {
      var dropInstanceID: String? = null
      var status: DropInstanceEligibilityStatus? = null
      var claimSecondsRemaining: Int? = null
      var drop: DropEligibilityQuery.Drop? = null
      var dropType: DropEligibilityQuery.DropType? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> dropInstanceID = StringAdapter.fromJson(reader, customScalarAdapters)
          // status, claimSecondsRemaining, drop and dropType use adapters without nullable(),
          // matching the non-null arguments built below.
          1 -> status = DropInstanceEligibilityStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // claimSecondsRemaining is read as a plain Int with no conversion: a JSON 90 becomes 90.
          2 -> claimSecondsRemaining = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> drop = DropEligibilityQuery_ResponseAdapter.Drop.obj().fromJson(reader, customScalarAdapters)
          4 -> dropType = DropEligibilityQuery_ResponseAdapter.DropType.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each !! turns a field that never appeared in the object into NullPointerException. For
      // example, an object carrying only dropInstanceID and status fails at claimSecondsRemaining,
      // since arguments are evaluated left to right.
      return DropEligibilityQuery.DropEligibility(
        dropInstanceID = dropInstanceID!!,
        status = status!!,
        claimSecondsRemaining = claimSecondsRemaining!!,
        drop = drop!!,
        dropType = dropType!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DropEligibilityQuery.DropEligibility,
    ) {
      // Fields are written in RESPONSE_NAMES order, and drop and dropType are wrapped in obj() so
      // each nested value becomes its own JSON object.
      writer.name("dropInstanceID")
      StringAdapter.toJson(writer, customScalarAdapters, value.dropInstanceID)
      writer.name("status")
      DropInstanceEligibilityStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("claimSecondsRemaining")
      IntAdapter.toJson(writer, customScalarAdapters, value.claimSecondsRemaining)
      writer.name("drop")
      DropEligibilityQuery_ResponseAdapter.Drop.obj().toJson(writer, customScalarAdapters, value.drop)
      writer.name("dropType")
      DropEligibilityQuery_ResponseAdapter.DropType.obj().toJson(writer, customScalarAdapters, value.dropType)
    }
  }

  /**
   * Drop and Campaign each map an object with a single required id string; they share a shape but
   * are separate adapters for separate model types.
   */
  object Drop : Adapter<DropEligibilityQuery.Drop> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DropEligibilityQuery.Drop {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DropEligibilityQuery.Drop(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DropEligibilityQuery.Drop,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object DropType : Adapter<DropEligibilityQuery.DropType> {
    val RESPONSE_NAMES: List<String> = listOf("campaign")

    /**
     * campaign is required inside dropType: a dropType object without campaign fails at the !!
     * below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DropEligibilityQuery.DropType {
      var campaign: DropEligibilityQuery.Campaign? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> campaign = DropEligibilityQuery_ResponseAdapter.Campaign.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DropEligibilityQuery.DropType(
        campaign = campaign!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DropEligibilityQuery.DropType,
    ) {
      writer.name("campaign")
      DropEligibilityQuery_ResponseAdapter.Campaign.obj().toJson(writer, customScalarAdapters, value.campaign)
    }
  }

  /**
   * Reached only through DropType, which calls Campaign.obj() both when reading and when writing.
   */
  object Campaign : Adapter<DropEligibilityQuery.Campaign> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DropEligibilityQuery.Campaign {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DropEligibilityQuery.Campaign(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DropEligibilityQuery.Campaign,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}

/*
 * Converts the leaveRaid mutation response between JSON and its model objects. Data reads the
 * top-level object and hands the leaveRaid field to the LeaveRaid adapter. That adapter is wrapped
 * by obj() to handle the nested object and by nullable() so a JSON null yields a null leaveRaid.
 * LeaveRaid in turn reads the optional raidID string. toJson on each adapter writes the same
 * fields back in the same order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.LeaveRaidMutation

object LeaveRaidMutation_ResponseAdapter {
  object Data : Adapter<LeaveRaidMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("leaveRaid")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaveRaidMutation.Data {
      var leaveRaid: LeaveRaidMutation.LeaveRaid? = null

      // Keeps pulling field names until selectName returns an index outside RESPONSE_NAMES, which
      // ends the loop; a missing leaveRaid leaves the value null rather than failing.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> leaveRaid = LeaveRaidMutation_ResponseAdapter.LeaveRaid.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LeaveRaidMutation.Data(
        leaveRaid = leaveRaid
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaveRaidMutation.Data,
    ) {
      writer.name("leaveRaid")
      LeaveRaidMutation_ResponseAdapter.LeaveRaid.obj().nullable().toJson(writer, customScalarAdapters, value.leaveRaid)
    }
  }

  object LeaveRaid : Adapter<LeaveRaidMutation.LeaveRaid> {
    val RESPONSE_NAMES: List<String> = listOf("raidID")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaveRaidMutation.LeaveRaid {
      var raidID: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null here, so raidID may be null even when the
          // field is present.
          0 -> raidID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LeaveRaidMutation.LeaveRaid(
        raidID = raidID
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaveRaidMutation.LeaveRaid,
    ) {
      writer.name("raidID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.raidID)
    }
  }
}

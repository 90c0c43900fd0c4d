/*
 * Converts the JoinRaidMutation response between JSON and Kotlin objects: Data holds the optional
 * joinRaid object, and JoinRaid holds an optional raidID. Neither level uses a !! check, so a
 * missing or null value only leaves the property null; an empty object produces Data(joinRaid =
 * null).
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
import tv.twitch.gql.JoinRaidMutation

object JoinRaidMutation_ResponseAdapter {
  object Data : Adapter<JoinRaidMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("joinRaid")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JoinRaidMutation.Data {
      var joinRaid: JoinRaidMutation.JoinRaid? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> joinRaid = JoinRaidMutation_ResponseAdapter.JoinRaid.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return JoinRaidMutation.Data(
        joinRaid = joinRaid
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JoinRaidMutation.Data,
    ) {
      writer.name("joinRaid")
      JoinRaidMutation_ResponseAdapter.JoinRaid.obj().nullable().toJson(writer, customScalarAdapters, value.joinRaid)
    }
  }

  object JoinRaid : Adapter<JoinRaidMutation.JoinRaid> {
    val RESPONSE_NAMES: List<String> = listOf("raidID")

    /**
     * raidID is read with NullableStringAdapter, so a missing key and a JSON null both leave it
     * null. A JoinRaid can therefore exist without an id, and callers must check for that.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JoinRaidMutation.JoinRaid {
      var raidID: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> raidID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return JoinRaidMutation.JoinRaid(
        raidID = raidID
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JoinRaidMutation.JoinRaid,
    ) {
      writer.name("raidID")
      // Writes raidID even when it is null, which produces an explicit null value in the output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.raidID)
    }
  }
}

/*
 * Converts the go-raid mutation response between JSON and GoRaidMutation types, along the chain
 * Data to GoRaid to Raid. goRaid and raid may each be null, so a response can stop at either
 * level. A Raid that is present must carry an id. Each adapter reads its single field in one pass
 * and writes it back under the same name.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.GoRaidMutation

object GoRaidMutation_ResponseAdapter {
  object Data : Adapter<GoRaidMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("goRaid")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GoRaidMutation.Data {
      var goRaid: GoRaidMutation.GoRaid? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() maps a JSON null to a null goRaid. An absent field also leaves it null, and
          // Data is still built.
          0 -> goRaid = GoRaidMutation_ResponseAdapter.GoRaid.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GoRaidMutation.Data(
        goRaid = goRaid
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GoRaidMutation.Data,
    ) {
      writer.name("goRaid")
      GoRaidMutation_ResponseAdapter.GoRaid.obj().nullable().toJson(writer, customScalarAdapters, value.goRaid)
    }
  }

  object GoRaid : Adapter<GoRaidMutation.GoRaid> {
    val RESPONSE_NAMES: List<String> = listOf("raid")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GoRaidMutation.GoRaid {
      var raid: GoRaidMutation.Raid? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A GoRaid with "raid": null gives GoRaid(raid = null) instead of an error.
          0 -> raid = GoRaidMutation_ResponseAdapter.Raid.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GoRaidMutation.GoRaid(
        raid = raid
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GoRaidMutation.GoRaid,
    ) {
      writer.name("raid")
      // When value.raid is null, nullable() writes JSON null under the raid name instead of
      // skipping it.
      GoRaidMutation_ResponseAdapter.Raid.obj().nullable().toJson(writer, customScalarAdapters, value.raid)
    }
  }

  object Raid : Adapter<GoRaidMutation.Raid> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GoRaidMutation.Raid {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id is required, so a raid object without it throws NullPointerException here.
      return GoRaidMutation.Raid(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GoRaidMutation.Raid,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}

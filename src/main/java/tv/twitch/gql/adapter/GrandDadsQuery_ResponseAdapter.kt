/*
 * Converts the GrandDadsQuery response between JSON and its types, along Data to AdContext to
 * DeclineState. adContext may be null as a whole. Once present, it needs both declineState and
 * radToken, and declineState needs shouldDecline. Only reason may be absent or null. Every adapter
 * reads in one pass without rewinding, and writes its fields in the order of its RESPONSE_NAMES.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.GrandDadsQuery

object GrandDadsQuery_ResponseAdapter {
  object Data : Adapter<GrandDadsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("adContext")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrandDadsQuery.Data {
      var adContext: GrandDadsQuery.AdContext? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent adContext gives Data(adContext = null) with no error.
          0 -> adContext = GrandDadsQuery_ResponseAdapter.AdContext.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GrandDadsQuery.Data(
        adContext = adContext
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GrandDadsQuery.Data,
    ) {
      writer.name("adContext")
      GrandDadsQuery_ResponseAdapter.AdContext.obj().nullable().toJson(writer, customScalarAdapters, value.adContext)
    }
  }

  object AdContext : Adapter<GrandDadsQuery.AdContext> {
    val RESPONSE_NAMES: List<String> = listOf("declineState", "radToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrandDadsQuery.AdContext {
      var declineState: GrandDadsQuery.DeclineState? = null
      var radToken: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no nullable() here, so an absent declineState fails at the !! below.
          0 -> declineState = GrandDadsQuery_ResponseAdapter.DeclineState.obj().fromJson(reader, customScalarAdapters)
          1 -> radToken = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are required. For example, {"declineState": {...}} without radToken throws
      // NullPointerException at radToken!!.
      return GrandDadsQuery.AdContext(
        declineState = declineState!!,
        radToken = radToken!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GrandDadsQuery.AdContext,
    ) {
      writer.name("declineState")
      GrandDadsQuery_ResponseAdapter.DeclineState.obj().toJson(writer, customScalarAdapters, value.declineState)
      writer.name("radToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.radToken)
    }
  }

  object DeclineState : Adapter<GrandDadsQuery.DeclineState> {
    val RESPONSE_NAMES: List<String> = listOf("shouldDecline", "reason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrandDadsQuery.DeclineState {
      var shouldDecline: Boolean? = null
      var reason: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> shouldDecline = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts JSON null, so reason stays null whether the field is
          // null or absent.
          1 -> reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // shouldDecline is required even though reason is not, so a missing shouldDecline throws
      // NullPointerException.
      return GrandDadsQuery.DeclineState(
        shouldDecline = shouldDecline!!,
        reason = reason
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GrandDadsQuery.DeclineState,
    ) {
      writer.name("shouldDecline")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldDecline)
      writer.name("reason")
      // A null reason is written as JSON null instead of being left out, so the reason name is
      // always present in the output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
    }
  }
}

/*
 * Maps the AutohostPriorityQuery response through Data, CurrentUser and AutohostSettings. The last
 * level holds one enum field, strategy, converted by AutohostSettingsStrategy_ResponseAdapter.
 * currentUser and autohostSettings are optional and pass through as null, but a present
 * autohostSettings object must contain strategy. Each adapter writes exactly the fields it reads.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.AutohostPriorityQuery
import tv.twitch.gql.type.AutohostSettingsStrategy
import tv.twitch.gql.type.adapter.AutohostSettingsStrategy_ResponseAdapter

object AutohostPriorityQuery_ResponseAdapter {
  object Data : Adapter<AutohostPriorityQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutohostPriorityQuery.Data {
      var currentUser: AutohostPriorityQuery.CurrentUser? = null

      // The loop runs until selectName reports no further listed field. Unknown fields are
      // skipped, so an object holding only other fields yields a Data with a null currentUser.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currentUser = AutohostPriorityQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AutohostPriorityQuery.Data(
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AutohostPriorityQuery.Data,
    ) {
      writer.name("currentUser")
      AutohostPriorityQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<AutohostPriorityQuery.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("autohostSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutohostPriorityQuery.CurrentUser {
      var autohostSettings: AutohostPriorityQuery.AutohostSettings? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null property, and a missing field leaves the
          // variable at its initial null, so callers cannot tell the two cases apart.
          0 -> autohostSettings = AutohostPriorityQuery_ResponseAdapter.AutohostSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AutohostPriorityQuery.CurrentUser(
        autohostSettings = autohostSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AutohostPriorityQuery.CurrentUser,
    ) {
      writer.name("autohostSettings")
      AutohostPriorityQuery_ResponseAdapter.AutohostSettings.obj().nullable().toJson(writer, customScalarAdapters, value.autohostSettings)
    }
  }

  object AutohostSettings : Adapter<AutohostPriorityQuery.AutohostSettings> {
    val RESPONSE_NAMES: List<String> = listOf("strategy")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutohostPriorityQuery.AutohostSettings {
      var strategy: AutohostSettingsStrategy? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // strategy is read without a nullable() wrapper, unlike the object fields at the outer
          // levels.
          0 -> strategy = AutohostSettingsStrategy_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If autohostSettings has no strategy field, strategy stays null and strategy!! throws,
      // failing the parse.
      return AutohostPriorityQuery.AutohostSettings(
        strategy = strategy!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AutohostPriorityQuery.AutohostSettings,
    ) {
      writer.name("strategy")
      // Writing uses the same adapter as reading, so both directions share one mapping between the
      // enum and its JSON form.
      AutohostSettingsStrategy_ResponseAdapter.toJson(writer, customScalarAdapters, value.strategy)
    }
  }
}

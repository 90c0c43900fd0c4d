/*
 * Converts the RaidSettingsQuery response into RaidSettingsQuery objects and back, following the
 * path currentUser, raidSettings, incomingRaidsPolicy. Data hands currentUser to CurrentUser,
 * which hands raidSettings to RaidSettings; each child is wrapped in obj().nullable(), so the
 * wrapper deals with braces and JSON null before the child runs. The two outer levels tolerate a
 * null or missing object, while the policy inside raidSettings is required and decoded by
 * IncomingRaidsPolicy_ResponseAdapter. The structure matches the mutation adapter below
 * updateRaidSettings.user, but the model types are separate, so a change to one does not carry
 * over.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.RaidSettingsQuery
import tv.twitch.gql.type.IncomingRaidsPolicy
import tv.twitch.gql.type.adapter.IncomingRaidsPolicy_ResponseAdapter

object RaidSettingsQuery_ResponseAdapter {
  object Data : Adapter<RaidSettingsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RaidSettingsQuery.Data {
      var currentUser: RaidSettingsQuery.CurrentUser? = null

      // Each selectName result is an index into RESPONSE_NAMES; anything else ends the loop, so a
      // response without currentUser leaves it null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currentUser = RaidSettingsQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RaidSettingsQuery.Data(
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RaidSettingsQuery.Data,
    ) {
      writer.name("currentUser")
      RaidSettingsQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<RaidSettingsQuery.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("raidSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RaidSettingsQuery.CurrentUser {
      var raidSettings: RaidSettingsQuery.RaidSettings? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null raidSettings is kept as null rather than rejected.
          0 -> raidSettings = RaidSettingsQuery_ResponseAdapter.RaidSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RaidSettingsQuery.CurrentUser(
        raidSettings = raidSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RaidSettingsQuery.CurrentUser,
    ) {
      writer.name("raidSettings")
      RaidSettingsQuery_ResponseAdapter.RaidSettings.obj().nullable().toJson(writer, customScalarAdapters, value.raidSettings)
    }
  }

  object RaidSettings : Adapter<RaidSettingsQuery.RaidSettings> {
    val RESPONSE_NAMES: List<String> = listOf("incomingRaidsPolicy")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RaidSettingsQuery.RaidSettings {
      var incomingRaidsPolicy: IncomingRaidsPolicy? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> incomingRaidsPolicy = IncomingRaidsPolicy_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing incomingRaidsPolicy leaves the variable null, and the !! then throws
      // NullPointerException.
      return RaidSettingsQuery.RaidSettings(
        incomingRaidsPolicy = incomingRaidsPolicy!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RaidSettingsQuery.RaidSettings,
    ) {
      writer.name("incomingRaidsPolicy")
      // Written without a nullable wrapper because the model field is non-null.
      IncomingRaidsPolicy_ResponseAdapter.toJson(writer, customScalarAdapters, value.incomingRaidsPolicy)
    }
  }
}

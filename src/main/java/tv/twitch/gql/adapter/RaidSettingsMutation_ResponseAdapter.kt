/*
 * Converts the JSON response of RaidSettingsMutation into nested RaidSettingsMutation objects and
 * back. Data reads updateRaidSettings with UpdateRaidSettings, which reads user with User, which
 * reads raidSettings with RaidSettings, which decodes the incomingRaidsPolicy enum through
 * IncomingRaidsPolicy_ResponseAdapter. Each child fromJson runs with the reader already inside its
 * object, because the parent wraps the child in obj(), and each toJson writes only field names and
 * values, leaving the braces to that wrapper. The three outer levels accept null at every step;
 * only the innermost policy value is required.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.RaidSettingsMutation
import tv.twitch.gql.type.IncomingRaidsPolicy
import tv.twitch.gql.type.adapter.IncomingRaidsPolicy_ResponseAdapter

object RaidSettingsMutation_ResponseAdapter {
  object Data : Adapter<RaidSettingsMutation.Data> {
    /**
     * Field names matched by selectName; a name's index in this list is the branch taken in
     * fromJson, so reordering the list means reordering the when branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("updateRaidSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RaidSettingsMutation.Data {
      var updateRaidSettings: RaidSettingsMutation.UpdateRaidSettings? = null

      // Loops until selectName returns something other than a listed index, which the else branch
      // treats as the end of the object; a field seen twice keeps its last value, and a missing
      // field leaves the variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the nested object's braces and nullable() turns a JSON null into a
          // Kotlin null instead of calling the child adapter.
          0 -> updateRaidSettings = RaidSettingsMutation_ResponseAdapter.UpdateRaidSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RaidSettingsMutation.Data(
        updateRaidSettings = updateRaidSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RaidSettingsMutation.Data,
    ) {
      writer.name("updateRaidSettings")
      // The same nullable wrapper used for reading writes JSON null when updateRaidSettings is
      // null.
      RaidSettingsMutation_ResponseAdapter.UpdateRaidSettings.obj().nullable().toJson(writer, customScalarAdapters, value.updateRaidSettings)
    }
  }

  object UpdateRaidSettings : Adapter<RaidSettingsMutation.UpdateRaidSettings> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RaidSettingsMutation.UpdateRaidSettings {
      var user: RaidSettingsMutation.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null user leaves the field null; nothing here requires it.
          0 -> user = RaidSettingsMutation_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RaidSettingsMutation.UpdateRaidSettings(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RaidSettingsMutation.UpdateRaidSettings,
    ) {
      writer.name("user")
      RaidSettingsMutation_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<RaidSettingsMutation.User> {
    val RESPONSE_NAMES: List<String> = listOf("raidSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RaidSettingsMutation.User {
      var raidSettings: RaidSettingsMutation.RaidSettings? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> raidSettings = RaidSettingsMutation_ResponseAdapter.RaidSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RaidSettingsMutation.User(
        raidSettings = raidSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RaidSettingsMutation.User,
    ) {
      writer.name("raidSettings")
      RaidSettingsMutation_ResponseAdapter.RaidSettings.obj().nullable().toJson(writer, customScalarAdapters, value.raidSettings)
    }
  }

  /**
   * Innermost level; unlike its parents, its single field is required.
   */
  object RaidSettings : Adapter<RaidSettingsMutation.RaidSettings> {
    val RESPONSE_NAMES: List<String> = listOf("incomingRaidsPolicy")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RaidSettingsMutation.RaidSettings {
      var incomingRaidsPolicy: IncomingRaidsPolicy? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> incomingRaidsPolicy = IncomingRaidsPolicy_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // incomingRaidsPolicy is non-null in the model, so a response without this field fails here
      // with a NullPointerException instead of producing a partial object.
      return RaidSettingsMutation.RaidSettings(
        incomingRaidsPolicy = incomingRaidsPolicy!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RaidSettingsMutation.RaidSettings,
    ) {
      writer.name("incomingRaidsPolicy")
      IncomingRaidsPolicy_ResponseAdapter.toJson(writer, customScalarAdapters, value.incomingRaidsPolicy)
    }
  }
}

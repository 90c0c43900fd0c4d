/*
 * Parses and writes a user's cheer settings as a chain of nested objects. Data holds a nullable
 * User, User holds a nullable Cheer, Cheer holds a required Settings, and Settings holds two
 * integer minimums. Each fromJson collects its fields in a loop over selectName and builds the
 * model once the loop ends. Each toJson writes the same keys back in RESPONSE_NAMES order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ChannelCheerSettingsQuery

object ChannelCheerSettingsQuery_ResponseAdapter {
  object Data : Adapter<ChannelCheerSettingsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelCheerSettingsQuery.Data {
      var user: ChannelCheerSettingsQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or JSON-null "user" leaves user null, so Data can exist without any cheer
          // settings.
          0 -> user = ChannelCheerSettingsQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelCheerSettingsQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelCheerSettingsQuery.Data,
    ) {
      writer.name("user")
      ChannelCheerSettingsQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<ChannelCheerSettingsQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("cheer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelCheerSettingsQuery.User {
      var cheer: ChannelCheerSettingsQuery.Cheer? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cheer = ChannelCheerSettingsQuery_ResponseAdapter.Cheer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelCheerSettingsQuery.User(
        cheer = cheer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelCheerSettingsQuery.User,
    ) {
      writer.name("cheer")
      ChannelCheerSettingsQuery_ResponseAdapter.Cheer.obj().nullable().toJson(writer, customScalarAdapters, value.cheer)
    }
  }

  object Cheer : Adapter<ChannelCheerSettingsQuery.Cheer> {
    val RESPONSE_NAMES: List<String> = listOf("settings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelCheerSettingsQuery.Cheer {
      var settings: ChannelCheerSettingsQuery.Settings? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the levels above, settings is not wrapped with nullable(), so its value is read
          // directly as an object.
          0 -> settings = ChannelCheerSettingsQuery_ResponseAdapter.Settings.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A cheer object without a "settings" key throws NullPointerException at this !!.
      return ChannelCheerSettingsQuery.Cheer(
        settings = settings!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelCheerSettingsQuery.Cheer,
    ) {
      writer.name("settings")
      ChannelCheerSettingsQuery_ResponseAdapter.Settings.obj().toJson(writer, customScalarAdapters, value.settings)
    }
  }

  object Settings : Adapter<ChannelCheerSettingsQuery.Settings> {
    /**
     * In the when below, index 0 is cheerMinimumBits and index 1 is emoteMinimumBits.
     */
    val RESPONSE_NAMES: List<String> = listOf("cheerMinimumBits", "emoteMinimumBits")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelCheerSettingsQuery.Settings {
      var cheerMinimumBits: Int? = null
      var emoteMinimumBits: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cheerMinimumBits = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> emoteMinimumBits = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both minimums must be present. For example, {"cheerMinimumBits": 1} on its own fails at
      // emoteMinimumBits!! with NullPointerException.
      return ChannelCheerSettingsQuery.Settings(
        cheerMinimumBits = cheerMinimumBits!!,
        emoteMinimumBits = emoteMinimumBits!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelCheerSettingsQuery.Settings,
    ) {
      writer.name("cheerMinimumBits")
      // Values are written with IntAdapter, just as they are read. A Settings of 100 and 200
      // therefore comes out as the same two keys with those numbers, in list order.
      IntAdapter.toJson(writer, customScalarAdapters, value.cheerMinimumBits)
      writer.name("emoteMinimumBits")
      IntAdapter.toJson(writer, customScalarAdapters, value.emoteMinimumBits)
    }
  }
}

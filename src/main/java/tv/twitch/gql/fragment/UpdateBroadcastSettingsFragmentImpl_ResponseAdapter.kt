/*
 * Serializes UpdateBroadcastSettingsFragment together with its nested BroadcastSettings and Game
 * objects. Each level reads keys from an already opened object into nullable locals and builds its
 * data class afterwards. Nested objects go through obj().nullable(), so a JSON null at either
 * level becomes a Kotlin null rather than a failure. Only title and Game.name are required.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.type.UpdateBroadcastSettingsErrorCode
import tv.twitch.gql.type.adapter.UpdateBroadcastSettingsErrorCode_ResponseAdapter

object UpdateBroadcastSettingsFragmentImpl_ResponseAdapter {
  object UpdateBroadcastSettingsFragment : Adapter<tv.twitch.gql.fragment.UpdateBroadcastSettingsFragment> {
    /**
     * The order of this list sets the indices in the when below: "broadcastSettings" is 0 and
     * "error" is 1.
     */
    val RESPONSE_NAMES: List<String> = listOf("broadcastSettings", "error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.UpdateBroadcastSettingsFragment {
      var broadcastSettings: tv.twitch.gql.fragment.UpdateBroadcastSettingsFragment.BroadcastSettings? = null
      var error: UpdateBroadcastSettingsErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For {"broadcastSettings": null}, the nullable wrapper returns null without calling the
          // BroadcastSettings adapter.
          0 -> broadcastSettings = UpdateBroadcastSettingsFragmentImpl_ResponseAdapter.BroadcastSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          // The enum adapter is wrapped in nullable(), so a JSON null error decodes to null
          // without going through the enum conversion.
          1 -> error = UpdateBroadcastSettingsErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No !! is used because both fields are optional. An empty object yields a fragment with
      // both values null.
      return tv.twitch.gql.fragment.UpdateBroadcastSettingsFragment(
        broadcastSettings = broadcastSettings,
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.UpdateBroadcastSettingsFragment,
    ) {
      writer.name("broadcastSettings")
      // Null values are written as JSON null, so both keys always appear in the output.
      UpdateBroadcastSettingsFragmentImpl_ResponseAdapter.BroadcastSettings.obj().nullable().toJson(writer, customScalarAdapters, value.broadcastSettings)
      writer.name("error")
      UpdateBroadcastSettingsErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  /**
   * Adapter for the settings object, where title is required and game may be null or absent.
   */
  object BroadcastSettings : Adapter<tv.twitch.gql.fragment.UpdateBroadcastSettingsFragment.BroadcastSettings> {
    val RESPONSE_NAMES: List<String> = listOf("title", "game")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.UpdateBroadcastSettingsFragment.BroadcastSettings {
      var title: String? = null
      var game: tv.twitch.gql.fragment.UpdateBroadcastSettingsFragment.Game? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // The same nullable pattern applies one level down: a null game skips the Game adapter
          // entirely.
          1 -> game = UpdateBroadcastSettingsFragmentImpl_ResponseAdapter.Game.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing title throws at the !!, even when game is present.
      return tv.twitch.gql.fragment.UpdateBroadcastSettingsFragment.BroadcastSettings(
        title = title!!,
        game = game
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.UpdateBroadcastSettingsFragment.BroadcastSettings,
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("game")
      UpdateBroadcastSettingsFragmentImpl_ResponseAdapter.Game.obj().nullable().toJson(writer, customScalarAdapters, value.game)
    }
  }

  /**
   * Adapter for the game object, which has only a required name.
   */
  object Game : Adapter<tv.twitch.gql.fragment.UpdateBroadcastSettingsFragment.Game> {
    val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.UpdateBroadcastSettingsFragment.Game {
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // name is required, so {} as a game fails here. A JSON null game never reaches this adapter
      // because of the nullable wrapper above.
      return tv.twitch.gql.fragment.UpdateBroadcastSettingsFragment.Game(
        name = name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.UpdateBroadcastSettingsFragment.Game,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}

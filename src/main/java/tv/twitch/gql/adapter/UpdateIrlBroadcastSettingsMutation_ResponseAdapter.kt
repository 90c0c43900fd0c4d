/*
 * Converts the IRL broadcast settings mutation's JSON response to and from nested Kotlin objects.
 * The data path runs from Data through updateBroadcastSettings to broadcastSettings, which has a
 * required title and an optional game, and game has a required name. Reading passes each nested
 * object to the next level's adapter through obj().nullable(), and writing retraces the same path
 * and key order. BroadcastSettings is the one level here with two keys, so its loop can take more
 * than one pass before it ends.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdateIrlBroadcastSettingsMutation

object UpdateIrlBroadcastSettingsMutation_ResponseAdapter {
  object Data : Adapter<UpdateIrlBroadcastSettingsMutation.Data> {
    /**
     * These are the keys this adapter recognises. Their positions are what selectName returns, and
     * the when below relies on those positions.
     */
    val RESPONSE_NAMES: List<String> = listOf("updateBroadcastSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateIrlBroadcastSettingsMutation.Data {
      var updateBroadcastSettings: UpdateIrlBroadcastSettingsMutation.UpdateBroadcastSettings? = null

      // Each pass reads one listed key, and any other selectName result ends the loop with the
      // variable still null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updateBroadcastSettings = UpdateIrlBroadcastSettingsMutation_ResponseAdapter.UpdateBroadcastSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateIrlBroadcastSettingsMutation.Data(
        updateBroadcastSettings = updateBroadcastSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateIrlBroadcastSettingsMutation.Data,
    ) {
      writer.name("updateBroadcastSettings")
      // A null updateBroadcastSettings is written as a JSON null, so the key is still present in
      // the output.
      UpdateIrlBroadcastSettingsMutation_ResponseAdapter.UpdateBroadcastSettings.obj().nullable().toJson(writer, customScalarAdapters, value.updateBroadcastSettings)
    }
  }

  object UpdateBroadcastSettings : Adapter<UpdateIrlBroadcastSettingsMutation.UpdateBroadcastSettings> {
    val RESPONSE_NAMES: List<String> = listOf("broadcastSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateIrlBroadcastSettingsMutation.UpdateBroadcastSettings {
      var broadcastSettings: UpdateIrlBroadcastSettingsMutation.BroadcastSettings? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Absent and null broadcastSettings both give a null field.
          0 -> broadcastSettings = UpdateIrlBroadcastSettingsMutation_ResponseAdapter.BroadcastSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateIrlBroadcastSettingsMutation.UpdateBroadcastSettings(
        broadcastSettings = broadcastSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateIrlBroadcastSettingsMutation.UpdateBroadcastSettings,
    ) {
      writer.name("broadcastSettings")
      UpdateIrlBroadcastSettingsMutation_ResponseAdapter.BroadcastSettings.obj().nullable().toJson(writer, customScalarAdapters, value.broadcastSettings)
    }
  }

  object BroadcastSettings : Adapter<UpdateIrlBroadcastSettingsMutation.BroadcastSettings> {
    /**
     * title is at index 0 and game at index 1, and the branches below must use the same numbers.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "game")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateIrlBroadcastSettingsMutation.BroadcastSettings {
      var title: String? = null
      var game: UpdateIrlBroadcastSettingsMutation.Game? = null

      // The keys can arrive in either order. For {"game": {"name": "a"}, "title": "b"}, the first
      // pass takes branch 1, the second takes branch 0, and the third call ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // game is wrapped in nullable(), so "game": null is accepted and kept as null.
          1 -> game = UpdateIrlBroadcastSettingsMutation_ResponseAdapter.Game.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // title is required, and !! throws NullPointerException if the key was missing. game is
      // passed through as read, null or not.
      return UpdateIrlBroadcastSettingsMutation.BroadcastSettings(
        title = title!!,
        game = game
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateIrlBroadcastSettingsMutation.BroadcastSettings,
    ) {
      // The keys are written in the order title then game, matching RESPONSE_NAMES.
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("game")
      UpdateIrlBroadcastSettingsMutation_ResponseAdapter.Game.obj().nullable().toJson(writer, customScalarAdapters, value.game)
    }
  }

  object Game : Adapter<UpdateIrlBroadcastSettingsMutation.Game> {
    val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateIrlBroadcastSettingsMutation.Game {
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter reads a non-null JSON string for the game's name.
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // name is required inside a game object. If it is missing, !! throws NullPointerException,
      // even though game itself may be null one level up.
      return UpdateIrlBroadcastSettingsMutation.Game(
        name = name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateIrlBroadcastSettingsMutation.Game,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}

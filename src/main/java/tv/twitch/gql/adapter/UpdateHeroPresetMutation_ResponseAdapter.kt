/*
 * Converts the hero-preset mutation's JSON response to and from a chain of five nested Kotlin
 * objects, with a HeroPreset value at the bottom. Each level's fromJson reads its single key and
 * passes the nested object to the next level's adapter through obj().nullable(). Each toJson
 * writes the same keys down the same path. Every level above Preferences may be null and stops the
 * chain there, while heroPreset itself is required. The HeroPreset value is converted by
 * HeroPreset_ResponseAdapter.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdateHeroPresetMutation
import tv.twitch.gql.type.HeroPreset
import tv.twitch.gql.type.adapter.HeroPreset_ResponseAdapter

object UpdateHeroPresetMutation_ResponseAdapter {
  object Data : Adapter<UpdateHeroPresetMutation.Data> {
    /**
     * selectName returns a key's index in this list, and the when below relies on that. If keys
     * are added, the list and the branches must stay aligned.
     */
    val RESPONSE_NAMES: List<String> = listOf("updateChannelHomePreferences")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateHeroPresetMutation.Data {
      var updateChannelHomePreferences: UpdateHeroPresetMutation.UpdateChannelHomePreferences? = null

      // The loop runs once per listed key found and ends on any other selectName result. An absent
      // key leaves the variable at null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // With nullable(), the input {"updateChannelHomePreferences": null} yields a Data whose
          // field is null rather than an error.
          0 -> updateChannelHomePreferences = UpdateHeroPresetMutation_ResponseAdapter.UpdateChannelHomePreferences.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateHeroPresetMutation.Data(
        updateChannelHomePreferences = updateChannelHomePreferences
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateHeroPresetMutation.Data,
    ) {
      writer.name("updateChannelHomePreferences")
      // A null value is written as a JSON null, so the key still appears in the output.
      UpdateHeroPresetMutation_ResponseAdapter.UpdateChannelHomePreferences.obj().nullable().toJson(writer, customScalarAdapters, value.updateChannelHomePreferences)
    }
  }

  object UpdateChannelHomePreferences : Adapter<UpdateHeroPresetMutation.UpdateChannelHomePreferences> {
    val RESPONSE_NAMES: List<String> = listOf("channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateHeroPresetMutation.UpdateChannelHomePreferences {
      var channel: UpdateHeroPresetMutation.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null channel ends the parse at this level, and Home and Preferences are never read.
          0 -> channel = UpdateHeroPresetMutation_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateHeroPresetMutation.UpdateChannelHomePreferences(
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateHeroPresetMutation.UpdateChannelHomePreferences,
    ) {
      writer.name("channel")
      UpdateHeroPresetMutation_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  object Channel : Adapter<UpdateHeroPresetMutation.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("home")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateHeroPresetMutation.Channel {
      var home: UpdateHeroPresetMutation.Home? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the whole nested object, including its braces, before this loop asks
          // selectName for the next key.
          0 -> home = UpdateHeroPresetMutation_ResponseAdapter.Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateHeroPresetMutation.Channel(
        home = home
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateHeroPresetMutation.Channel,
    ) {
      writer.name("home")
      UpdateHeroPresetMutation_ResponseAdapter.Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }
  }

  object Home : Adapter<UpdateHeroPresetMutation.Home> {
    val RESPONSE_NAMES: List<String> = listOf("preferences")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateHeroPresetMutation.Home {
      var preferences: UpdateHeroPresetMutation.Preferences? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null preferences key leaves Home.preferences null.
          0 -> preferences = UpdateHeroPresetMutation_ResponseAdapter.Preferences.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateHeroPresetMutation.Home(
        preferences = preferences
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateHeroPresetMutation.Home,
    ) {
      writer.name("preferences")
      UpdateHeroPresetMutation_ResponseAdapter.Preferences.obj().nullable().toJson(writer, customScalarAdapters, value.preferences)
    }
  }

  object Preferences : Adapter<UpdateHeroPresetMutation.Preferences> {
    val RESPONSE_NAMES: List<String> = listOf("heroPreset")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateHeroPresetMutation.Preferences {
      var heroPreset: HeroPreset? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // HeroPreset_ResponseAdapter is called without nullable(), so the value is read as a
          // non-null HeroPreset. How a JSON value maps to HeroPreset is up to that adapter.
          0 -> heroPreset = HeroPreset_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // heroPreset is required. If the key was absent, !! throws NullPointerException and no
      // Preferences is built.
      return UpdateHeroPresetMutation.Preferences(
        heroPreset = heroPreset!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateHeroPresetMutation.Preferences,
    ) {
      writer.name("heroPreset")
      // heroPreset cannot be null, so it is written directly without a null check.
      HeroPreset_ResponseAdapter.toJson(writer, customScalarAdapters, value.heroPreset)
    }
  }
}

/*
 * Maps the AutohostSettingsMutation response through Data, UpdateAutohostSettings, User and
 * AutohostSettings, and each level is optional. The innermost adapter parses one object twice: a
 * first pass finds __typename, then a rewind lets AutohostSettingsFragment's adapter read the same
 * fields into the fragment. User wraps AutohostSettings with obj(true) so the object is buffered
 * and can be rewound. Writing mirrors reading and emits __typename and the fragment's fields into
 * one flat object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.AutohostSettingsMutation
import tv.twitch.gql.fragment.AutohostSettingsFragmentImpl_ResponseAdapter

object AutohostSettingsMutation_ResponseAdapter {
  object Data : Adapter<AutohostSettingsMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateAutohostSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutohostSettingsMutation.Data {
      var updateAutohostSettings: AutohostSettingsMutation.UpdateAutohostSettings? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The mutation result may be null; obj() handles the braces, and nullable() maps a JSON
          // null to a null property.
          0 -> updateAutohostSettings = AutohostSettingsMutation_ResponseAdapter.UpdateAutohostSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AutohostSettingsMutation.Data(
        updateAutohostSettings = updateAutohostSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AutohostSettingsMutation.Data,
    ) {
      writer.name("updateAutohostSettings")
      AutohostSettingsMutation_ResponseAdapter.UpdateAutohostSettings.obj().nullable().toJson(writer, customScalarAdapters, value.updateAutohostSettings)
    }
  }

  object UpdateAutohostSettings : Adapter<AutohostSettingsMutation.UpdateAutohostSettings> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutohostSettingsMutation.UpdateAutohostSettings {
      var user: AutohostSettingsMutation.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent user yields UpdateAutohostSettings(user = null) rather than an error.
          0 -> user = AutohostSettingsMutation_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AutohostSettingsMutation.UpdateAutohostSettings(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AutohostSettingsMutation.UpdateAutohostSettings,
    ) {
      writer.name("user")
      AutohostSettingsMutation_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<AutohostSettingsMutation.User> {
    val RESPONSE_NAMES: List<String> = listOf("autohostSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutohostSettingsMutation.User {
      var autohostSettings: AutohostSettingsMutation.AutohostSettings? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the settings object so the rewind in AutohostSettings.fromJson can
          // replay it. The outer levels need no buffering and use plain obj().
          0 -> autohostSettings = AutohostSettingsMutation_ResponseAdapter.AutohostSettings.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AutohostSettingsMutation.User(
        autohostSettings = autohostSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AutohostSettingsMutation.User,
    ) {
      writer.name("autohostSettings")
      AutohostSettingsMutation_ResponseAdapter.AutohostSettings.obj(true).nullable().toJson(writer, customScalarAdapters, value.autohostSettings)
    }
  }

  object AutohostSettings : Adapter<AutohostSettingsMutation.AutohostSettings> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutohostSettingsMutation.AutohostSettings {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // In this first pass, __typename is kept and every other field is skipped.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // check throws IllegalStateException when __typename is absent. On success it smart-casts
      // __typename to non-null, which is why it is passed below without !!.
      check(__typename != null) {
        "__typename was not found"
      }

      // Goes back to the start of the buffered object so the fragment adapter reads every field,
      // including the ones skipped above.
      reader.rewind()
      val _autohostSettingsFragment = AutohostSettingsFragmentImpl_ResponseAdapter.AutohostSettingsFragment.fromJson(reader, customScalarAdapters)

      return AutohostSettingsMutation.AutohostSettings(
        __typename = __typename,
        autohostSettingsFragment = _autohostSettingsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AutohostSettingsMutation.AutohostSettings,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No obj() here: the fragment's fields are appended to the object that already holds
      // __typename, matching the flat JSON that fromJson reads.
      AutohostSettingsFragmentImpl_ResponseAdapter.AutohostSettingsFragment.toJson(writer, customScalarAdapters, value.autohostSettingsFragment)
    }
  }
}

/*
 * Maps the AutohostSettingsQuery response along Data, CurrentUser and AutohostSettings, with
 * currentUser and autohostSettings both optional. AutohostSettings carries a __typename and an
 * AutohostSettingsFragment parsed from the same JSON object. The adapter scans for __typename,
 * rewinds, and hands the object to the fragment adapter. CurrentUser wraps it in obj(true) so the
 * object is buffered in memory and the rewind is possible.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.AutohostSettingsQuery
import tv.twitch.gql.fragment.AutohostSettingsFragmentImpl_ResponseAdapter

object AutohostSettingsQuery_ResponseAdapter {
  object Data : Adapter<AutohostSettingsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutohostSettingsQuery.Data {
      var currentUser: AutohostSettingsQuery.CurrentUser? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An absent or null currentUser gives Data(currentUser = null) instead of failing.
          0 -> currentUser = AutohostSettingsQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AutohostSettingsQuery.Data(
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AutohostSettingsQuery.Data,
    ) {
      writer.name("currentUser")
      AutohostSettingsQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<AutohostSettingsQuery.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("autohostSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutohostSettingsQuery.CurrentUser {
      var autohostSettings: AutohostSettingsQuery.AutohostSettings? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This must stay obj(true) on both read and write, because the read side relies on the
          // buffer for the rewind below.
          0 -> autohostSettings = AutohostSettingsQuery_ResponseAdapter.AutohostSettings.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AutohostSettingsQuery.CurrentUser(
        autohostSettings = autohostSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AutohostSettingsQuery.CurrentUser,
    ) {
      writer.name("autohostSettings")
      AutohostSettingsQuery_ResponseAdapter.AutohostSettings.obj(true).nullable().toJson(writer, customScalarAdapters, value.autohostSettings)
    }
  }

  object AutohostSettings : Adapter<AutohostSettingsQuery.AutohostSettings> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutohostSettingsQuery.AutohostSettings {
      var __typename: String? = null

      // The loop ends when selectName returns -1 at the end of the object; fields other than
      // __typename are skipped in this pass.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The parse fails with IllegalStateException if no __typename was seen; the check also
      // smart-casts __typename for the constructor below.
      check(__typename != null) {
        "__typename was not found"
      }

      // Replays the buffered object from its first field, because the first pass stopped at the
      // end of the object. This lets the fragment adapter read every field that pass skipped.
      reader.rewind()
      val _autohostSettingsFragment = AutohostSettingsFragmentImpl_ResponseAdapter.AutohostSettingsFragment.fromJson(reader, customScalarAdapters)

      return AutohostSettingsQuery.AutohostSettings(
        __typename = __typename,
        autohostSettingsFragment = _autohostSettingsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AutohostSettingsQuery.AutohostSettings,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Written straight into the current object after __typename, with no nested braces.
      AutohostSettingsFragmentImpl_ResponseAdapter.AutohostSettingsFragment.toJson(writer, customScalarAdapters, value.autohostSettingsFragment)
    }
  }
}

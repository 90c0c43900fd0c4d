/*
 * Parses and writes the response of the broadcast settings mutation, whose Data holds three
 * nullable results, two of which carry fragments. fromJson walks each object's keys with
 * selectName until the object has no more known keys, and passes each nested value to the adapter
 * for its type. UpdateBroadcastSettings and UpdateLiveUpNotification first read __typename, then
 * rewind the reader and hand the same object to a fragment adapter. That rewind only works because
 * Data wraps those two adapters with obj(true), the buffered form. toJson mirrors the read path:
 * it writes __typename and then lets the fragment adapter add its fields to the same object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UpdateBroadcastSettingsMutation
import tv.twitch.gql.fragment.UpdateBroadcastSettingsFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.UpdateLiveUpNotificationFragmentImpl_ResponseAdapter

object UpdateBroadcastSettingsMutation_ResponseAdapter {
  object Data : Adapter<UpdateBroadcastSettingsMutation.Data> {
    /**
     * The position of each name in this list is the index that selectName returns and that the
     * when branches below match; reordering the list without the branches would assign values to
     * the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("updateBroadcastSettings", "updateLiveUpNotification", "setContentTags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBroadcastSettingsMutation.Data {
      var updateBroadcastSettings: UpdateBroadcastSettingsMutation.UpdateBroadcastSettings? = null
      var updateLiveUpNotification: UpdateBroadcastSettingsMutation.UpdateLiveUpNotification? = null
      var setContentTags: UpdateBroadcastSettingsMutation.SetContentTags? = null

      // Loops until selectName reports no further known key, which means the object is done; a
      // field that never appears keeps its null start value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so its adapter can call rewind and read it twice;
          // a JSON null here yields null through nullable().
          0 -> updateBroadcastSettings = UpdateBroadcastSettingsMutation_ResponseAdapter.UpdateBroadcastSettings.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> updateLiveUpNotification = UpdateBroadcastSettingsMutation_ResponseAdapter.UpdateLiveUpNotification.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // SetContentTags reads only __typename and never rewinds, so the plain unbuffered obj()
          // is enough.
          2 -> setContentTags = UpdateBroadcastSettingsMutation_ResponseAdapter.SetContentTags.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateBroadcastSettingsMutation.Data(
        updateBroadcastSettings = updateBroadcastSettings,
        updateLiveUpNotification = updateLiveUpNotification,
        setContentTags = setContentTags
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateBroadcastSettingsMutation.Data,
    ) {
      // All three keys are always written, with JSON null for any absent result.
      writer.name("updateBroadcastSettings")
      UpdateBroadcastSettingsMutation_ResponseAdapter.UpdateBroadcastSettings.obj(true).nullable().toJson(writer, customScalarAdapters, value.updateBroadcastSettings)
      writer.name("updateLiveUpNotification")
      UpdateBroadcastSettingsMutation_ResponseAdapter.UpdateLiveUpNotification.obj(true).nullable().toJson(writer, customScalarAdapters, value.updateLiveUpNotification)
      writer.name("setContentTags")
      UpdateBroadcastSettingsMutation_ResponseAdapter.SetContentTags.obj().nullable().toJson(writer, customScalarAdapters, value.setContentTags)
    }
  }

  object UpdateBroadcastSettings : Adapter<UpdateBroadcastSettingsMutation.UpdateBroadcastSettings> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBroadcastSettingsMutation.UpdateBroadcastSettings {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename fails here with IllegalStateException and the message below, before
      // any fragment parsing starts.
      check(__typename != null) {
        "__typename was not found"
      }

      // Returns the buffered reader to the start of this object so the fragment adapter sees every
      // field, including those the loop above passed over.
      reader.rewind()
      val _updateBroadcastSettingsFragment = UpdateBroadcastSettingsFragmentImpl_ResponseAdapter.UpdateBroadcastSettingsFragment.fromJson(reader, customScalarAdapters)

      return UpdateBroadcastSettingsMutation.UpdateBroadcastSettings(
        __typename = __typename!!,
        updateBroadcastSettingsFragment = _updateBroadcastSettingsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateBroadcastSettingsMutation.UpdateBroadcastSettings,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields straight into the object that already holds __typename,
      // with no nested key, matching how the object was read.
      UpdateBroadcastSettingsFragmentImpl_ResponseAdapter.UpdateBroadcastSettingsFragment.toJson(writer, customScalarAdapters, value.updateBroadcastSettingsFragment)
    }
  }

  object UpdateLiveUpNotification : Adapter<UpdateBroadcastSettingsMutation.UpdateLiveUpNotification> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBroadcastSettingsMutation.UpdateLiveUpNotification {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Same guard as for the broadcast settings object: without __typename the fragment is never
      // read.
      check(__typename != null) {
        "__typename was not found"
      }

      reader.rewind()
      val _updateLiveUpNotificationFragment = UpdateLiveUpNotificationFragmentImpl_ResponseAdapter.UpdateLiveUpNotificationFragment.fromJson(reader, customScalarAdapters)

      return UpdateBroadcastSettingsMutation.UpdateLiveUpNotification(
        __typename = __typename!!,
        updateLiveUpNotificationFragment = _updateLiveUpNotificationFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateBroadcastSettingsMutation.UpdateLiveUpNotification,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      UpdateLiveUpNotificationFragmentImpl_ResponseAdapter.UpdateLiveUpNotificationFragment.toJson(writer, customScalarAdapters, value.updateLiveUpNotificationFragment)
    }
  }

  object SetContentTags : Adapter<UpdateBroadcastSettingsMutation.SetContentTags> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBroadcastSettingsMutation.SetContentTags {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Unlike the fragment-bearing objects, a missing __typename surfaces here as a
      // NullPointerException from !! rather than as a check failure.
      return UpdateBroadcastSettingsMutation.SetContentTags(
        __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateBroadcastSettingsMutation.SetContentTags,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}

/*
 * Converts the JSON response of the emote-animation settings mutation to its model and back. Data
 * reads the top-level object and passes the nested "setEmoteAnimationsEnabled" object to
 * SetEmoteAnimationsEnabled, which reads a single nullable boolean. toJson follows the same path
 * in reverse. A missing key and an explicit JSON null both end up as null at either level.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.SyncedSettingsSetEmoteAnimationsMutation

object SyncedSettingsSetEmoteAnimationsMutation_ResponseAdapter {
  object Data : Adapter<SyncedSettingsSetEmoteAnimationsMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("setEmoteAnimationsEnabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SyncedSettingsSetEmoteAnimationsMutation.Data {
      var setEmoteAnimationsEnabled: SyncedSettingsSetEmoteAnimationsMutation.SetEmoteAnimationsEnabled? = null

      while (true) {
        // selectName returns the position of the matched key in RESPONSE_NAMES and skips keys that
        // are not listed. Any other result, including reaching the end of the object, exits the
        // loop, so the order of keys in the response does not matter.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter in begin/end object calls, and nullable() turns a JSON
          // null into a null field without calling the inner adapter.
          0 -> setEmoteAnimationsEnabled = SyncedSettingsSetEmoteAnimationsMutation_ResponseAdapter.SetEmoteAnimationsEnabled.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the key never appears, setEmoteAnimationsEnabled keeps its initial null, exactly as if
      // the response had sent null.
      return SyncedSettingsSetEmoteAnimationsMutation.Data(
        setEmoteAnimationsEnabled = setEmoteAnimationsEnabled
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SyncedSettingsSetEmoteAnimationsMutation.Data,
    ) {
      // The name is always written, so a null value is emitted as an explicit JSON null rather
      // than being left out.
      writer.name("setEmoteAnimationsEnabled")
      SyncedSettingsSetEmoteAnimationsMutation_ResponseAdapter.SetEmoteAnimationsEnabled.obj().nullable().toJson(writer, customScalarAdapters, value.setEmoteAnimationsEnabled)
    }
  }

  object SetEmoteAnimationsEnabled : Adapter<SyncedSettingsSetEmoteAnimationsMutation.SetEmoteAnimationsEnabled> {
    val RESPONSE_NAMES: List<String> = listOf("isEmoteAnimationsEnabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SyncedSettingsSetEmoteAnimationsMutation.SetEmoteAnimationsEnabled {
      var isEmoteAnimationsEnabled: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableBooleanAdapter accepts a JSON null. A missing key also leaves the field null.
          0 -> isEmoteAnimationsEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SyncedSettingsSetEmoteAnimationsMutation.SetEmoteAnimationsEnabled(
        isEmoteAnimationsEnabled = isEmoteAnimationsEnabled
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SyncedSettingsSetEmoteAnimationsMutation.SetEmoteAnimationsEnabled,
    ) {
      writer.name("isEmoteAnimationsEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEmoteAnimationsEnabled)
    }
  }
}

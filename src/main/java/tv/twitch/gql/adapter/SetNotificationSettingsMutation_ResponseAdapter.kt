/*
 * Maps the SetNotificationSettingsMutation response between JSON and its models. Data reads
 * setNotificationSetting, which may be null, and hands the nested object to the
 * SetNotificationSetting adapter. That adapter reads the settingState string. toJson writes the
 * same two levels back in the same field order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.SetNotificationSettingsMutation

object SetNotificationSettingsMutation_ResponseAdapter {
  object Data : Adapter<SetNotificationSettingsMutation.Data> {
    /**
     * The index that selectName returns refers to this list, so 0 stands for
     * setNotificationSetting.
     */
    val RESPONSE_NAMES: List<String> = listOf("setNotificationSetting")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetNotificationSettingsMutation.Data {
      var setNotificationSetting: SetNotificationSettingsMutation.SetNotificationSetting? = null

      // Reading stops when selectName no longer matches a listed name. If setNotificationSetting
      // is absent, the result stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets the whole mutation result be JSON null, and obj() reads the braces
          // around the nested object.
          0 -> setNotificationSetting = SetNotificationSettingsMutation_ResponseAdapter.SetNotificationSetting.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SetNotificationSettingsMutation.Data(
        setNotificationSetting = setNotificationSetting
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetNotificationSettingsMutation.Data,
    ) {
      writer.name("setNotificationSetting")
      SetNotificationSettingsMutation_ResponseAdapter.SetNotificationSetting.obj().nullable().toJson(writer, customScalarAdapters, value.setNotificationSetting)
    }
  }

  object SetNotificationSetting : Adapter<SetNotificationSettingsMutation.SetNotificationSetting> {
    val RESPONSE_NAMES: List<String> = listOf("settingState")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetNotificationSettingsMutation.SetNotificationSetting {
      var settingState: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter expects a non-null string here, unlike the nullable adapters used for
          // optional fields.
          0 -> settingState = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! throws if settingState was never read, because the model holds a non-null String.
      return SetNotificationSettingsMutation.SetNotificationSetting(
        settingState = settingState!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetNotificationSettingsMutation.SetNotificationSetting,
    ) {
      writer.name("settingState")
      StringAdapter.toJson(writer, customScalarAdapters, value.settingState)
    }
  }
}

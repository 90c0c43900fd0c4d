/*
 * Converts the JSON response of SetChannelNotificationSettingsMutation into model objects and
 * back. Data reads the top-level setChannelNotificationSetting field and passes its nested object
 * to the SetChannelNotificationSetting adapter, which reads the settingState string. Reading
 * matches each field against the adapter's RESPONSE_NAMES with selectName, and writing emits the
 * same names in the same order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.SetChannelNotificationSettingsMutation

object SetChannelNotificationSettingsMutation_ResponseAdapter {
  object Data : Adapter<SetChannelNotificationSettingsMutation.Data> {
    /**
     * selectName returns a position in this list, so the 0 branch below means
     * setChannelNotificationSetting.
     */
    val RESPONSE_NAMES: List<String> = listOf("setChannelNotificationSetting")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetChannelNotificationSettingsMutation.Data {
      var setChannelNotificationSetting: SetChannelNotificationSettingsMutation.SetChannelNotificationSetting? = null

      // The loop runs until selectName gives anything other than a listed index, then breaks. A
      // field that never appears leaves the variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the nested object's braces, and nullable() turns a JSON null into a null
          // result instead of failing.
          0 -> setChannelNotificationSetting = SetChannelNotificationSettingsMutation_ResponseAdapter.SetChannelNotificationSetting.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SetChannelNotificationSettingsMutation.Data(
        setChannelNotificationSetting = setChannelNotificationSetting
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetChannelNotificationSettingsMutation.Data,
    ) {
      writer.name("setChannelNotificationSetting")
      // Writes the same field name that fromJson expects, so output from toJson can be read back
      // by fromJson.
      SetChannelNotificationSettingsMutation_ResponseAdapter.SetChannelNotificationSetting.obj().nullable().toJson(writer, customScalarAdapters, value.setChannelNotificationSetting)
    }
  }

  object SetChannelNotificationSetting : Adapter<SetChannelNotificationSettingsMutation.SetChannelNotificationSetting> {
    val RESPONSE_NAMES: List<String> = listOf("settingState")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetChannelNotificationSettingsMutation.SetChannelNotificationSetting {
      var settingState: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> settingState = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // settingState is required, so the !! makes a missing value throw instead of producing a
      // model with a null string.
      return SetChannelNotificationSettingsMutation.SetChannelNotificationSetting(
        settingState = settingState!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetChannelNotificationSettingsMutation.SetChannelNotificationSetting,
    ) {
      writer.name("settingState")
      StringAdapter.toJson(writer, customScalarAdapters, value.settingState)
    }
  }
}

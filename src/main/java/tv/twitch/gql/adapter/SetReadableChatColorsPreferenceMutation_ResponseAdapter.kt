/*
 * Reads and writes the JSON response of SetReadableChatColorsPreferenceMutation. Data holds the
 * optional setReadableChatColorsEnabled object, and the SetReadableChatColorsEnabled adapter reads
 * the required isReadableChatColorsEnabled boolean inside it. Each fromJson fills local variables
 * in a selectName loop, then builds the model. Each toJson writes the fields back under the same
 * names.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.SetReadableChatColorsPreferenceMutation

object SetReadableChatColorsPreferenceMutation_ResponseAdapter {
  object Data : Adapter<SetReadableChatColorsPreferenceMutation.Data> {
    /**
     * The single entry maps selectName's index 0 to setReadableChatColorsEnabled in the branch
     * below.
     */
    val RESPONSE_NAMES: List<String> = listOf("setReadableChatColorsEnabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetReadableChatColorsPreferenceMutation.Data {
      var setReadableChatColorsEnabled: SetReadableChatColorsPreferenceMutation.SetReadableChatColorsEnabled? = null

      // The loop ends as soon as selectName returns something other than a listed index. An absent
      // field leaves the value null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the nested object's braces, and nullable() accepts JSON null for the whole
          // result.
          0 -> setReadableChatColorsEnabled = SetReadableChatColorsPreferenceMutation_ResponseAdapter.SetReadableChatColorsEnabled.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SetReadableChatColorsPreferenceMutation.Data(
        setReadableChatColorsEnabled = setReadableChatColorsEnabled
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetReadableChatColorsPreferenceMutation.Data,
    ) {
      writer.name("setReadableChatColorsEnabled")
      SetReadableChatColorsPreferenceMutation_ResponseAdapter.SetReadableChatColorsEnabled.obj().nullable().toJson(writer, customScalarAdapters, value.setReadableChatColorsEnabled)
    }
  }

  object SetReadableChatColorsEnabled : Adapter<SetReadableChatColorsPreferenceMutation.SetReadableChatColorsEnabled> {
    val RESPONSE_NAMES: List<String> = listOf("isReadableChatColorsEnabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetReadableChatColorsPreferenceMutation.SetReadableChatColorsEnabled {
      var isReadableChatColorsEnabled: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter reads a non-null JSON boolean, for example true for
          // {"isReadableChatColorsEnabled": true}.
          0 -> isReadableChatColorsEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! makes a response without isReadableChatColorsEnabled throw rather than yield a
      // model with a null Boolean.
      return SetReadableChatColorsPreferenceMutation.SetReadableChatColorsEnabled(
        isReadableChatColorsEnabled = isReadableChatColorsEnabled!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetReadableChatColorsPreferenceMutation.SetReadableChatColorsEnabled,
    ) {
      writer.name("isReadableChatColorsEnabled")
      // The boolean is written under the same name fromJson matches, so toJson output can be
      // parsed back.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isReadableChatColorsEnabled)
    }
  }
}

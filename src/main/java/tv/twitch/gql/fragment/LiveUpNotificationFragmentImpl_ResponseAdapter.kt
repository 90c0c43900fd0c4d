/*
 * Maps the live-up notification fragment to and from JSON, with every field optional. fromJson
 * reads both fields through nullable adapters, so no key is ever required. toJson writes isDefault
 * first and then liveUpNotification.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LiveUpNotificationFragmentImpl_ResponseAdapter {
  object LiveUpNotificationFragment : Adapter<tv.twitch.gql.fragment.LiveUpNotificationFragment> {
    val RESPONSE_NAMES: List<String> = listOf("isDefault", "liveUpNotification")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.LiveUpNotificationFragment {
      var isDefault: Boolean? = null
      var liveUpNotification: String? = null

      // A key that is absent or set to JSON null leaves its local null. Unknown keys are skipped
      // until selectName returns -1.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isDefault = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> liveUpNotification = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Nothing is asserted here, so an empty object {} parses to LiveUpNotificationFragment(null,
      // null) without throwing.
      return tv.twitch.gql.fragment.LiveUpNotificationFragment(
        isDefault = isDefault,
        liveUpNotification = liveUpNotification
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.LiveUpNotificationFragment,
    ) {
      // Null values are written as explicit JSON nulls, so both keys are always present in the
      // output.
      writer.name("isDefault")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDefault)
      writer.name("liveUpNotification")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.liveUpNotification)
    }
  }
}
